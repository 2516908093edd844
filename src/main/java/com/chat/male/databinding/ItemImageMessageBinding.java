/*
 * Wraps an image chat-message item that holds two mirrored groups, one for mine and one for other.
 * Each group has its own container, avatar and image view, and there is one extra text view found
 * under iv_resend. inflate builds the tree from item_image_message and passes it to bind. bind
 * looks up all seven ids and either builds the binding or throws on the first missing one. Both
 * groups are always bound together.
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

/**
 * Use the {@link #inflate} method to inflate the layout and optionally attach it to a parent view.
 */
public final class ItemImageMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageFilterView mineAvatar;

  /**
   * A child ConstraintLayout found under layout_mine, separate from the root, which shares the
   * same class.
   */
  @NonNull
  public final ConstraintLayout mineLayout;

  /**
   * A ShapeableImageView found under iv_mine_msg. A view of any other class there fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final ShapeableImageView mineMessage;

  @NonNull
  public final ImageFilterView otherAvatar;

  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final ShapeableImageView otherMessage;

  /**
   * Looked up under iv_resend but typed as TextView, so the layout must place a TextView or a
   * subclass at that id.
   */
  @NonNull
  public final TextView resend;

  /**
   * The parameter order differs from the field order and matches bind's lookups. The mine and
   * other pairs share types in each slot, so swapping mineAvatar with otherAvatar, or mineLayout
   * with otherLayout, compiles silently.
   */
  private ItemImageMessageBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView mineAvatar, @NonNull ShapeableImageView mineMessage,
      @NonNull ImageFilterView otherAvatar, @NonNull ShapeableImageView otherMessage,
      @NonNull TextView resend, @NonNull ConstraintLayout mineLayout,
      @NonNull ConstraintLayout otherLayout) {
    this.root = root;
    this.mineAvatar = mineAvatar;
    this.mineMessage = mineMessage;
    this.otherAvatar = otherAvatar;
    this.otherMessage = otherMessage;
    this.resend = resend;
    this.mineLayout = mineLayout;
    this.otherLayout = otherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageMessageBinding bind(@NonNull View rootView) {
    int id;
    // The search order is mine avatar, mine image, other avatar, other image, resend, mine layout,
    // then other layout. The first null ends the block and names that id.
    missingId: {
      id = R.id.iv_mine_avatar;
      ImageFilterView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_msg;
      ShapeableImageView mineMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineMessage == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageFilterView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_msg;
      ShapeableImageView otherMessage = ViewBindings.findChildViewById(rootView, id);
      if (otherMessage == null) {
        break missingId;
      }

      id = R.id.iv_resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      // This cast is unchecked at the lookup and checked at assignment. A view of another class at
      // layout_mine throws ClassCastException rather than breaking out.
      ConstraintLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.layout_other;
      ConstraintLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemImageMessageBinding((ConstraintLayout) rootView, mineAvatar, mineMessage,
          otherAvatar, otherMessage, resend, mineLayout, otherLayout);
    }
    // The message names the first absent id in full, for example package:id/layout_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
