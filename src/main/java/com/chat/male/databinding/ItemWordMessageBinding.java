/*
 * Binds the item_word_message layout, a ConstraintLayout root whose layoutMine and layoutOther
 * groups each pair an ImageFilterView avatar with a message TextView, plus a resend TextView.
 * inflate creates the tree and passes it to bind. bind fetches the seven children by id in order
 * and builds the binding only if none is null; the first missing one ends bind with a
 * NullPointerException naming that id.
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

public final class ItemWordMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivMineAvatar;

  @NonNull
  public final ImageFilterView ivOtherAvatar;

  /**
   * Typed as TextView; bind assigns the iv_resend lookup to this type, so a view of another class
   * there throws ClassCastException.
   */
  @NonNull
  public final TextView ivResend;

  @NonNull
  public final ConstraintLayout layoutMine;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final TextView tvMineMsg;

  @NonNull
  public final TextView tvOtherMsg;

  /**
   * Private; bind is its only caller and passes the views in the same order as the fields.
   */
  private ItemWordMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivMineAvatar, @NonNull ImageFilterView ivOtherAvatar,
      @NonNull TextView ivResend, @NonNull ConstraintLayout layoutMine,
      @NonNull ConstraintLayout layoutOther, @NonNull TextView tvMineMsg,
      @NonNull TextView tvOtherMsg) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivResend = ivResend;
    this.layoutMine = layoutMine;
    this.layoutOther = layoutOther;
    this.tvMineMsg = tvMineMsg;
    this.tvOtherMsg = tvOtherMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root; the parent is attached to by
    // hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If tv_mine_msg is absent, the first five lookups succeed, id is left at R.id.tv_mine_msg,
    // and the thrown message ends with id/tv_mine_msg; later views are never looked up.
    missingId: {
      id = R.id.iv_mine_avatar;
      ImageFilterView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageFilterView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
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

      id = R.id.tv_mine_msg;
      TextView tvMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsg == null) {
        break missingId;
      }

      id = R.id.tv_other_msg;
      TextView tvOtherMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMsg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemWordMessageBinding((ConstraintLayout) rootView, ivMineAvatar, ivOtherAvatar,
          ivResend, layoutMine, layoutOther, tvMineMsg, tvOtherMsg);
    }
    // Turns the id held at the break into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
