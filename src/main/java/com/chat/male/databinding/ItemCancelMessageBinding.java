/*
 * Binds a chat row with two mirrored halves, mine and other, each made of an avatar, a BLTextView
 * message and its own ConstraintLayout container. inflate builds the row from item_cancel_message
 * and passes it to bind, which requires all six children. Both halves are bound on every row that
 * bind returns.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;

public final class ItemCancelMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivMineAvatar;

  @NonNull
  public final ImageFilterView ivOtherAvatar;

  /**
   * layoutMine and layoutOther are containers found by id below the root. They are distinct from
   * the root ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMine;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final BLTextView tvMineMsg;

  @NonNull
  public final BLTextView tvOtherMsg;

  private ItemCancelMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivMineAvatar, @NonNull ImageFilterView ivOtherAvatar,
      @NonNull ConstraintLayout layoutMine, @NonNull ConstraintLayout layoutOther,
      @NonNull BLTextView tvMineMsg, @NonNull BLTextView tvOtherMsg) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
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
  public static ItemCancelMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the row itself; addView then attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cancel_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the mine avatar, other avatar, both containers and both message views in that order.
   * For example, a layout lacking tv_other_msg passes five lookups and then throws with that id's
   * resource name.
   */
  @NonNull
  public static ItemCancelMessageBinding bind(@NonNull View rootView) {
    int id;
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
      BLTextView tvMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsg == null) {
        break missingId;
      }

      id = R.id.tv_other_msg;
      BLTextView tvOtherMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMsg == null) {
        break missingId;
      }

      // All six references are non-null here; the cast still throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemCancelMessageBinding((ConstraintLayout) rootView, ivMineAvatar, ivOtherAvatar,
          layoutMine, layoutOther, tvMineMsg, tvOtherMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
