/*
 * Binds the item_video_message layout, whose ConstraintLayout root holds a layoutMine group and a
 * layoutOther group, each with an ImageFilterView avatar and a ShapeableImageView, plus a TextView
 * for resend. inflate creates the tree and passes it to bind. bind looks up all seven children by
 * id and either returns a binding with every field filled or throws, naming the first one that is
 * absent. The fields are public and final, so holders read them directly and cannot replace them.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivMineAvatar;

  @NonNull
  public final ShapeableImageView ivMineMsg;

  @NonNull
  public final ImageFilterView ivOtherAvatar;

  @NonNull
  public final ShapeableImageView ivOtherMsg;

  /**
   * Typed as TextView; if the view at iv_resend is not a TextView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivResend;

  @NonNull
  public final ConstraintLayout layoutMine;

  @NonNull
  public final ConstraintLayout layoutOther;

  private ItemVideoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivMineAvatar, @NonNull ShapeableImageView ivMineMsg,
      @NonNull ImageFilterView ivOtherAvatar, @NonNull ShapeableImageView ivOtherMsg,
      @NonNull TextView ivResend, @NonNull ConstraintLayout layoutMine,
      @NonNull ConstraintLayout layoutOther) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineMsg = ivMineMsg;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivOtherMsg = ivOtherMsg;
    this.ivResend = ivResend;
    this.layoutMine = layoutMine;
    this.layoutOther = layoutOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below keeps the return value as the layout
    // root, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first null; if iv_mine_avatar and
    // iv_mine_msg exist but iv_other_avatar does not, id still holds R.id.iv_other_avatar when the
    // block is left.
    missingId: {
      id = R.id.iv_mine_avatar;
      ImageFilterView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_msg;
      ShapeableImageView ivMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMsg == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageFilterView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_msg;
      ShapeableImageView ivOtherMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherMsg == null) {
        break missingId;
      }

      id = R.id.iv_resend;
      TextView ivResend = ViewBindings.findChildViewById(rootView, id);
      if (ivResend == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      ConstraintLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.layout_other;
      ConstraintLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      // The cast is checked only here, after all seven children are found, so a wrong root type
      // gives ClassCastException rather than the missing-view message.
      return new ItemVideoMessageBinding((ConstraintLayout) rootView, ivMineAvatar, ivMineMsg,
          ivOtherAvatar, ivOtherMsg, ivResend, layoutMine, layoutOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
