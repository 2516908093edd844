/*
 * Binds the views of an already inflated intimacy panel into typed final fields: close button,
 * intimacy icon and level, album list, age, job, star sign, sign text and top background. bind
 * checks twelve required children in declaration order and builds the binding only when all are
 * present. The root must be a BLConstraintLayout, and getRoot returns it typed as such, so callers
 * can use that class's API without a cast.
 */
package com.chat.male.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class IncludeMessageIntimacyBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIntimacy;

  @NonNull
  public final AppCompatImageView ivIntimacyLevel;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so any the
   * list needs are attached by the caller after bind.
   */
  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * This tvAge is a BLTextView, while the tvAge in IncludeDynamicUserInfoBinding is an
   * AppCompatTextView, so views sharing the tv_age id are different types across these bindings.
   */
  @NonNull
  public final BLTextView tvAge;

  @NonNull
  public final AppCompatTextView tvIntimacy;

  @NonNull
  public final AppCompatTextView tvIntimacyLevel;

  @NonNull
  public final BLTextView tvJob;

  @NonNull
  public final BLTextView tvSeeIntimacy;

  @NonNull
  public final AppCompatTextView tvSign;

  @NonNull
  public final BLTextView tvStarSign;

  @NonNull
  public final BLView viewTopBg;

  private IncludeMessageIntimacyBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIntimacy,
      @NonNull AppCompatImageView ivIntimacyLevel, @NonNull RecyclerView rvAlbum,
      @NonNull BLTextView tvAge, @NonNull AppCompatTextView tvIntimacy,
      @NonNull AppCompatTextView tvIntimacyLevel, @NonNull BLTextView tvJob,
      @NonNull BLTextView tvSeeIntimacy, @NonNull AppCompatTextView tvSign,
      @NonNull BLTextView tvStarSign, @NonNull BLView viewTopBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIntimacy = ivIntimacy;
    this.ivIntimacyLevel = ivIntimacyLevel;
    this.rvAlbum = rvAlbum;
    this.tvAge = tvAge;
    this.tvIntimacy = tvIntimacy;
    this.tvIntimacyLevel = tvIntimacyLevel;
    this.tvJob = tvJob;
    this.tvSeeIntimacy = tvSeeIntimacy;
    this.tvSign = tvSign;
    this.tvStarSign = tvStarSign;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same labeled-block pattern: id is updated before every lookup and a null result
   * breaks out. A layout missing tv_job, say, fails after seven successful lookups, and the
   * message names the job view.
   */
  @NonNull
  public static IncludeMessageIntimacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_intimacy;
      AppCompatImageView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = R.id.iv_intimacy_level;
      AppCompatImageView ivIntimacyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyLevel == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_age;
      BLTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      AppCompatTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_level;
      AppCompatTextView tvIntimacyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyLevel == null) {
        break missingId;
      }

      id = R.id.tv_job;
      BLTextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_see_intimacy;
      BLTextView tvSeeIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_star_sign;
      BLTextView tvStarSign = ViewBindings.findChildViewById(rootView, id);
      if (tvStarSign == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      BLView viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast is to BLConstraintLayout, not plain ConstraintLayout. A layout whose root is an
      // ordinary ConstraintLayout passes every id check but throws ClassCastException here.
      return new IncludeMessageIntimacyBinding((BLConstraintLayout) rootView, ivClose, ivIntimacy,
          ivIntimacyLevel, rvAlbum, tvAge, tvIntimacy, tvIntimacyLevel, tvJob, tvSeeIntimacy,
          tvSign, tvStarSign, viewTopBg);
    }
    // id still holds the id of the missing view, and getResourceName resolves it to its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
