/*
 * Binds the item_voice_message layout, which pairs a mine side and an other side, each with a
 * BLImageView background, an avatar, a voice image and a length label, plus the two
 * ConstraintLayouts layoutMine and layoutOther and a resend TextView. inflate produces the view
 * tree and delegates to bind. bind resolves all eleven children by id, and the private constructor
 * stores them in public final fields. A binding therefore exists only when every listed view is
 * present; a missing one stops construction with a NullPointerException that names it.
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

public final class ItemVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView bgMineMsg;

  @NonNull
  public final BLImageView bgOtherMsg;

  @NonNull
  public final ImageFilterView ivMineAvatar;

  @NonNull
  public final ImageFilterView ivMineVoice;

  @NonNull
  public final ImageFilterView ivOtherAvatar;

  @NonNull
  public final ImageFilterView ivOtherVoice;

  /**
   * Typed as TextView, so the view at iv_resend must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivResend;

  @NonNull
  public final ConstraintLayout layoutMine;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final TextView tvMineVoiceLength;

  @NonNull
  public final TextView tvOtherVoiceLength;

  /**
   * Takes twelve arguments in field order; only bind calls it, after every lookup has returned
   * non-null.
   */
  private ItemVoiceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView bgMineMsg, @NonNull BLImageView bgOtherMsg,
      @NonNull ImageFilterView ivMineAvatar, @NonNull ImageFilterView ivMineVoice,
      @NonNull ImageFilterView ivOtherAvatar, @NonNull ImageFilterView ivOtherVoice,
      @NonNull TextView ivResend, @NonNull ConstraintLayout layoutMine,
      @NonNull ConstraintLayout layoutOther, @NonNull TextView tvMineVoiceLength,
      @NonNull TextView tvOtherVoiceLength) {
    this.rootView = rootView;
    this.bgMineMsg = bgMineMsg;
    this.bgOtherMsg = bgOtherMsg;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineVoice = ivMineVoice;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivOtherVoice = ivOtherVoice;
    this.ivResend = ivResend;
    this.layoutMine = layoutMine;
    this.layoutOther = layoutOther;
    this.tvMineVoiceLength = tvMineVoiceLength;
    this.tvOtherVoiceLength = tvOtherVoiceLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; adding happens below, so the return value stays the
    // layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress; of the eleven lookups, if only tv_other_voice_length is
    // missing, ten succeed and the message ends with id/tv_other_voice_length.
    missingId: {
      id = R.id.bg_mine_msg;
      BLImageView bgMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (bgMineMsg == null) {
        break missingId;
      }

      id = R.id.bg_other_msg;
      BLImageView bgOtherMsg = ViewBindings.findChildViewById(rootView, id);
      if (bgOtherMsg == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ImageFilterView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_voice;
      ImageFilterView ivMineVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVoice == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageFilterView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_voice;
      ImageFilterView ivOtherVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherVoice == null) {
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

      id = R.id.tv_mine_voice_length;
      TextView tvMineVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVoiceLength == null) {
        break missingId;
      }

      id = R.id.tv_other_voice_length;
      TextView tvOtherVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherVoiceLength == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout passes every lookup and then
      // throws ClassCastException here.
      return new ItemVoiceMessageBinding((ConstraintLayout) rootView, bgMineMsg, bgOtherMsg,
          ivMineAvatar, ivMineVoice, ivOtherAvatar, ivOtherVoice, ivResend, layoutMine, layoutOther,
          tvMineVoiceLength, tvOtherVoiceLength);
    }
    // Converts the int id held at the break into its resource name, so the message names the
    // layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
