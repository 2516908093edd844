/*
 * Binds five child views of a tree rooted at a ConstraintLayout to final fields through bind, the
 * only factory, which looks them up in a fixed order and throws with the resource name of the
 * first id it cannot find.
 */
package com.chat.male.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

/**
 * Constructed only by bind, with all five views already checked to be non-null.
 */
public final class IncludeAnchorDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchorDynamic;

  @NonNull
  public final AppCompatImageView ivEnter;

  @NonNull
  public final View line;

  /**
   * Only the RecyclerView reference is held; nothing in this binding sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final AppCompatTextView tvDynamic;

  private IncludeAnchorDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnchorDynamic, @NonNull AppCompatImageView ivEnter,
      @NonNull View line, @NonNull RecyclerView rvDynamic, @NonNull AppCompatTextView tvDynamic) {
    this.rootView = rootView;
    this.ivAnchorDynamic = ivAnchorDynamic;
    this.ivEnter = ivEnter;
    this.line = line;
    this.rvDynamic = rvDynamic;
    this.tvDynamic = tvDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides what is reported: if both line and rv_dynamic are absent, the error
   * names line, because the block exits at the first null.
   */
  @NonNull
  public static IncludeAnchorDetailContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_anchor_dynamic;
      ImageView ivAnchorDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorDynamic == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      AppCompatImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      AppCompatTextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown after
      // all five lookups succeed.
      return new IncludeAnchorDetailContentBinding((ConstraintLayout) rootView, ivAnchorDynamic,
          ivEnter, line, rvDynamic, tvDynamic);
    }
    // Reached only through a break; id still holds the failed lookup's id, which is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
