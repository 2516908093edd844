/*
 * Gives typed, non-null access to the children of a view tree rooted at a ConstraintLayout, with
 * one final field per looked-up id plus a nested IncludeCertificationBinding for an included
 * subtree. The only factory is bind, so the caller must already hold the tree. bind looks up 21
 * ids in a fixed order and builds the nested binding as soon as its view is found. It throws with
 * the resource name of the first id it cannot find, so every field of a returned holder is set.
 */
package com.chat.male.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youth.banner.Banner;

/**
 * Immutable after construction; bind is the only way to obtain one, since the constructor is
 * private and there is no inflate method.
 */
public final class IncludeAnchorDetailAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BLConstraintLayout clLastLocation;

  @NonNull
  public final BLConstraintLayout clPhoneState;

  /**
   * Holds a binding, not a View, so the included subtree's children are reached as fields of
   * includeCertification.
   */
  @NonNull
  public final IncludeCertificationBinding includeCertification;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final BLImageView ivPhone;

  @NonNull
  public final View line;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvFansNumber;

  @NonNull
  public final AppCompatTextView tvFocus;

  @NonNull
  public final AppCompatTextView tvIntimacyNumber;

  @NonNull
  public final TextView tvLastLocation;

  @NonNull
  public final TextView tvLastLocationHint;

  @NonNull
  public final AppCompatTextView tvLove;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final BLTextView tvPhoneState;

  @NonNull
  public final BLTextView tvSign;

  @NonNull
  public final BLView viewBg;

  /**
   * Arguments arrive in bind's order; the nested binding is passed already built, not the raw
   * included View.
   */
  private IncludeAnchorDetailAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull BLConstraintLayout clLastLocation,
      @NonNull BLConstraintLayout clPhoneState,
      @NonNull IncludeCertificationBinding includeCertification,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull AppCompatImageView ivMore, @NonNull BLImageView ivPhone, @NonNull View line,
      @NonNull Space space, @NonNull AppCompatTextView tvFansNumber,
      @NonNull AppCompatTextView tvFocus, @NonNull AppCompatTextView tvIntimacyNumber,
      @NonNull TextView tvLastLocation, @NonNull TextView tvLastLocationHint,
      @NonNull AppCompatTextView tvLove, @NonNull AppCompatTextView tvName,
      @NonNull BLTextView tvPhoneState, @NonNull BLTextView tvSign, @NonNull BLView viewBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.clLastLocation = clLastLocation;
    this.clPhoneState = clPhoneState;
    this.includeCertification = includeCertification;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.ivPhone = ivPhone;
    this.line = line;
    this.space = space;
    this.tvFansNumber = tvFansNumber;
    this.tvFocus = tvFocus;
    this.tvIntimacyNumber = tvIntimacyNumber;
    this.tvLastLocation = tvLastLocation;
    this.tvLastLocationHint = tvLastLocationHint;
    this.tvLove = tvLove;
    this.tvName = tvName;
    this.tvPhoneState = tvPhoneState;
    this.tvSign = tvSign;
    this.viewBg = viewBg;
  }

  /**
   * Returns the root as ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the 21 ids in the listed order and stops at the first one missing; the nested binding
   * is created partway through that sequence, so it is built before iv_avatar and the ids after it
   * are checked.
   */
  @NonNull
  public static IncludeAnchorDetailAlbumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.banner;
      // Banner is held as a view reference only; nothing in bind sets its data or adapter.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_last_location;
      BLConstraintLayout clLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLastLocation == null) {
        break missingId;
      }

      id = R.id.cl_phone_state;
      BLConstraintLayout clPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneState == null) {
        break missingId;
      }

      id = R.id.include_certification;
      // Looked up as a plain View because only its presence and subtree matter here; typed access
      // comes from the nested binding built next.
      View includeCertification = ViewBindings.findChildViewById(rootView, id);
      if (includeCertification == null) {
        break missingId;
      }
      // Built right after the null check, so the included view is known to be non-null; any
      // exception from this nested bind is not caught and leaves this bind before later ids are
      // looked up.
      IncludeCertificationBinding binding_includeCertification = IncludeCertificationBinding.bind(includeCertification);

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      BLImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.line;
      // line and space are plain View and Space lookups, yet they are still required, so a tree
      // without them fails to bind just as one missing a text view would.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_fans_number;
      AppCompatTextView tvFansNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumber == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      AppCompatTextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_number;
      AppCompatTextView tvIntimacyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyNumber == null) {
        break missingId;
      }

      id = R.id.tv_last_location;
      TextView tvLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocation == null) {
        break missingId;
      }

      id = R.id.tv_last_location_hint;
      TextView tvLastLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_love;
      AppCompatTextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_state;
      BLTextView tvPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneState == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      BLTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_bg;
      BLView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all lookups, including the nested bind, have succeeded.
      return new IncludeAnchorDetailAlbumBinding((ConstraintLayout) rootView, banner, clLastLocation,
          clPhoneState, binding_includeCertification, ivAvatar, ivBack, ivLocation, ivMore, ivPhone,
          line, space, tvFansNumber, tvFocus, tvIntimacyNumber, tvLastLocation, tvLastLocationHint,
          tvLove, tvName, tvPhoneState, tvSign, viewBg);
    }
    // Reached only through a break, with id set to the lookup that failed; e.g. a tree lacking
    // tv_focus reports that id's resource name even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the failure names the missing view rather than an
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
