/*
 * Holds typed references to the child views of the item_map_message layout. The layout has two
 * bubble groups, one under mineLayout and one under otherLayout, plus a resend view. inflate
 * builds the view tree and passes its root to bind, and bind can also be called alone on a root
 * that was already inflated. bind resolves every required child before the constructor runs, so a
 * returned binding never holds a null view, and getRoot returns the top ConstraintLayout.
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
import com.noober.background.view.BLTextView;

public final class ItemMapMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView mineAvatar;

  @NonNull
  public final ShapeableImageView mineMsg;

  @NonNull
  public final ConstraintLayout mineLayout;

  @NonNull
  public final ImageFilterView otherAvatar;

  @NonNull
  public final ShapeableImageView otherMsg;

  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final BLTextView otherContent;

  @NonNull
  public final BLTextView otherDistance;

  @NonNull
  public final TextView resend;

  /**
   * Parameters run in a different order from the field declarations (resend comes before
   * mineLayout and otherLayout), so bind must pass arguments in this parameter order; assignment
   * by name keeps each field matched to its view.
   */
  private ItemMapMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView mineAvatar, @NonNull ShapeableImageView mineMsg,
      @NonNull ImageFilterView otherAvatar, @NonNull ShapeableImageView otherMsg,
      @NonNull TextView resend, @NonNull ConstraintLayout mineLayout,
      @NonNull ConstraintLayout otherLayout, @NonNull BLTextView otherContent,
      @NonNull BLTextView otherDistance) {
    this.rootView = rootView;
    this.mineAvatar = mineAvatar;
    this.mineMsg = mineMsg;
    this.mineLayout = mineLayout;
    this.otherAvatar = otherAvatar;
    this.otherMsg = otherMsg;
    this.otherLayout = otherLayout;
    this.otherContent = otherContent;
    this.otherDistance = otherDistance;
    this.resend = resend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes; attaching stays false here and is done by hand below, so the root rather
    // than the parent comes back.
    View root = inflater.inflate(R.layout.item_map_message, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a null result breaks out of this block with id
    // still naming the view that was not found; the return inside the block runs only when all
    // nine lookups succeed.
    missingId: {
      id = R.id.iv_mine_avatar;
      ImageFilterView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_msg;
      ShapeableImageView mineMsg = ViewBindings.findChildViewById(rootView, id);
      if (mineMsg == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageFilterView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_msg;
      ShapeableImageView otherMsg = ViewBindings.findChildViewById(rootView, id);
      if (otherMsg == null) {
        break missingId;
      }

      id = R.id.iv_resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      ConstraintLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.layout_other;
      ConstraintLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.tv_other_content;
      BLTextView otherContent = ViewBindings.findChildViewById(rootView, id);
      if (otherContent == null) {
        break missingId;
      }

      id = R.id.tv_other_distance;
      BLTextView otherDistance = ViewBindings.findChildViewById(rootView, id);
      if (otherDistance == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemMapMessageBinding((ConstraintLayout) rootView, mineAvatar, mineMsg,
          otherAvatar, otherMsg, resend, mineLayout, otherLayout, otherContent, otherDistance);
    }
    // Reached only after a break. Lookups stop at the first missing view: if iv_mine_avatar is
    // found but iv_mine_msg is not, id still holds R.id.iv_mine_msg and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
