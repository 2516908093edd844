/*
 * Gives typed access to the item_gift_message layout, which holds two parallel groups of views,
 * mine and other. Each group has a layout container, an avatar, a gift image, a message view, a
 * gift count and a hint, and the layout also has one resend text. inflate creates the tree and
 * calls bind, which resolves the thirteen children in a fixed order and throws on the first one
 * missing. The binding holds references only and sets no visibility itself.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class ItemGiftMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView mineAvatar;

  @NonNull
  public final ImageFilterView mineGift;

  /**
   * This is typed as BLTextView, while the matching otherMsg is a BLImageView, so text can be set
   * on the mine-side message view but not on the other one.
   */
  @NonNull
  public final BLTextView mineMsg;

  @NonNull
  public final ImageFilterView otherAvatar;

  @NonNull
  public final ImageFilterView otherGift;

  @NonNull
  public final BLImageView otherMsg;

  /**
   * Found by iv_resend but typed as TextView; the declared type, not the id, decides which calls
   * are available.
   */
  @NonNull
  public final TextView resend;

  @NonNull
  public final ConstraintLayout mineLayout;

  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final TextView mineGiftCount;

  @NonNull
  public final TextView mineHint;

  @NonNull
  public final TextView otherGiftCount;

  @NonNull
  public final TextView otherHint;

  /**
   * Private, so a binding can be created only through bind, which passes the views in the order it
   * finds them.
   */
  private ItemGiftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView mineAvatar, @NonNull ImageFilterView mineGift,
      @NonNull BLTextView mineMsg, @NonNull ImageFilterView otherAvatar,
      @NonNull ImageFilterView otherGift, @NonNull BLImageView otherMsg, @NonNull TextView resend,
      @NonNull ConstraintLayout mineLayout, @NonNull ConstraintLayout otherLayout,
      @NonNull TextView mineGiftCount, @NonNull TextView mineHint,
      @NonNull TextView otherGiftCount, @NonNull TextView otherHint) {
    this.rootView = rootView;
    this.mineAvatar = mineAvatar;
    this.mineGift = mineGift;
    this.mineMsg = mineMsg;
    this.otherAvatar = otherAvatar;
    this.otherGift = otherGift;
    this.otherMsg = otherMsg;
    this.resend = resend;
    this.mineLayout = mineLayout;
    this.otherLayout = otherLayout;
    this.mineGiftCount = mineGiftCount;
    this.mineHint = mineHint;
    this.otherGiftCount = otherGiftCount;
    this.otherHint = otherHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_message, parent, false);
    // The view is attached only after inflation, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups cover the mine views, then the other views, then resend, the two containers, and
    // last the counts and hints. id tracks the current lookup, so if only tv_other_hint is
    // missing, the twelve earlier lookups succeed and the exception names tv_other_hint.
    missingId: {
      id = R.id.iv_mine_avatar;
      ImageFilterView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_gift;
      ImageFilterView mineGift = ViewBindings.findChildViewById(rootView, id);
      if (mineGift == null) {
        break missingId;
      }

      id = R.id.iv_mine_msg;
      BLTextView mineMsg = ViewBindings.findChildViewById(rootView, id);
      if (mineMsg == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageFilterView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_gift;
      ImageFilterView otherGift = ViewBindings.findChildViewById(rootView, id);
      if (otherGift == null) {
        break missingId;
      }

      id = R.id.iv_other_msg;
      BLImageView otherMsg = ViewBindings.findChildViewById(rootView, id);
      if (otherMsg == null) {
        break missingId;
      }

      id = R.id.iv_resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // Lookup order affects only which missing id is reported, not the binding that results when
      // all views exist.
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

      id = R.id.tv_mine_gift_count;
      TextView mineGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (mineGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_hint;
      TextView mineHint = ViewBindings.findChildViewById(rootView, id);
      if (mineHint == null) {
        break missingId;
      }

      id = R.id.tv_other_gift_count;
      TextView otherGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (otherGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_other_hint;
      TextView otherHint = ViewBindings.findChildViewById(rootView, id);
      if (otherHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; mineLayout and otherLayout
      // are separate views found beneath it.
      return new ItemGiftMessageBinding((ConstraintLayout) rootView, mineAvatar, mineGift, mineMsg,
          otherAvatar, otherGift, otherMsg, resend, mineLayout, otherLayout, mineGiftCount,
          mineHint, otherGiftCount, otherHint);
    }
    // getResourceName gives the full name, such as com.chat.male:id/tv_other_hint, which concat
    // appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
