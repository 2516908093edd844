/*
 * Holds typed references to the views of the voice chat layout. The inflate overloads inflate
 * R.layout.activity_voice_chat and pass the root to bind, or callers bind an existing tree
 * directly. bind looks up sixteen children by id in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws, naming the first id it could not find. After
 * construction each field is final and non-null, and getRoot exposes the root ConstraintLayout.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class ActivityVoiceChatBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root has another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.banner; the video chat binding reads its banner from R.id.anchor_banner
   * instead.
   */
  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout Flow helper from R.id.flow_hands_free that positions the views it
   * references.
   */
  @NonNull
  public final Flow handsFreeFlow;

  @NonNull
  public final ImageFilterView anchorAvatar;

  @NonNull
  public final ImageView anchorAvatarBg;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView anchorName;

  /**
   * A plain TextView in this layout, unlike the BLTextView used for callTime in the video chat
   * binding.
   */
  @NonNull
  public final TextView callTime;

  @NonNull
  public final BLTextView diamondTips;

  @NonNull
  public final BLTextView handsFreeButton;

  @NonNull
  public final BLTextView hangUpButton;

  /**
   * A second hang-up BLTextView bound from R.id.tv_hang_up2, held apart from hangUpButton, which
   * comes from R.id.tv_hang_up.
   */
  @NonNull
  public final BLTextView hangUpButton2;

  @NonNull
  public final BLTextView matchButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tips;

  /**
   * A plain View from R.id.view_anchor_avatar_bg, separate from the anchorAvatarBg ImageView.
   */
  @NonNull
  public final View anchorAvatarBgView;

  @NonNull
  public final View maskedBg;

  /**
   * Private so that only bind creates instances, after confirming that every argument is non-null.
   */
  private ActivityVoiceChatBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Flow handsFreeFlow, @NonNull ImageFilterView anchorAvatar,
      @NonNull ImageView anchorAvatarBg, @NonNull ImageView giftIcon,
      @NonNull TextView anchorName, @NonNull TextView callTime,
      @NonNull BLTextView diamondTips, @NonNull BLTextView handsFreeButton,
      @NonNull BLTextView hangUpButton, @NonNull BLTextView hangUpButton2,
      @NonNull BLTextView matchButton, @NonNull TextView price, @NonNull TextView tips,
      @NonNull View anchorAvatarBgView, @NonNull View maskedBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.handsFreeFlow = handsFreeFlow;
    this.anchorAvatar = anchorAvatar;
    this.anchorAvatarBg = anchorAvatarBg;
    this.giftIcon = giftIcon;
    this.anchorName = anchorName;
    this.callTime = callTime;
    this.diamondTips = diamondTips;
    this.handsFreeButton = handsFreeButton;
    this.hangUpButton = hangUpButton;
    this.hangUpButton2 = hangUpButton2;
    this.matchButton = matchButton;
    this.price = price;
    this.tips = tips;
    this.anchorAvatarBgView = anchorAvatarBgView;
    this.maskedBg = maskedBg;
  }

  /**
   * Returns the root handed to bind, typed as ConstraintLayout for the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Does not attach the result; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; attachment,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_voice_chat, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from this block skips construction and leaves id set to the id whose lookup came
    // back null.
    missingId: {
      // Example: if every lookup succeeds up to R.id.tv_hands_free and that one returns null, id
      // holds R.id.tv_hands_free and the remaining six ids are never looked up.
      id = R.id.banner;
      // findChildViewById returns null when no descendant has the id; a descendant of the wrong
      // class fails with ClassCastException at this assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flow_hands_free;
      Flow handsFreeFlow = ViewBindings.findChildViewById(rootView, id);
      if (handsFreeFlow == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageFilterView anchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar_bg;
      ImageView anchorAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView anchorName = ViewBindings.findChildViewById(rootView, id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.tv_diamond_tips;
      BLTextView diamondTips = ViewBindings.findChildViewById(rootView, id);
      if (diamondTips == null) {
        break missingId;
      }

      id = R.id.tv_hands_free;
      BLTextView handsFreeButton = ViewBindings.findChildViewById(rootView, id);
      if (handsFreeButton == null) {
        break missingId;
      }

      id = R.id.tv_hang_up;
      BLTextView hangUpButton = ViewBindings.findChildViewById(rootView, id);
      if (hangUpButton == null) {
        break missingId;
      }

      id = R.id.tv_hang_up2;
      BLTextView hangUpButton2 = ViewBindings.findChildViewById(rootView, id);
      if (hangUpButton2 == null) {
        break missingId;
      }

      id = R.id.tv_match;
      BLTextView matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.view_anchor_avatar_bg;
      View anchorAvatarBgView = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarBgView == null) {
        break missingId;
      }

      id = R.id.view_masked_bg;
      View maskedBg = ViewBindings.findChildViewById(rootView, id);
      if (maskedBg == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed.
      return new ActivityVoiceChatBinding((ConstraintLayout) rootView, banner, handsFreeFlow,
          anchorAvatar, anchorAvatarBg, giftIcon, anchorName, callTime, diamondTips,
          handsFreeButton, hangUpButton, hangUpButton2, matchButton, price, tips, anchorAvatarBgView,
          maskedBg);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through both inflate overloads without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
