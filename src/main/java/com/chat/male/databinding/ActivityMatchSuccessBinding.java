/*
 * Binds the activity_match_success layout to 13 typed fields: two avatars with their backgrounds,
 * two Flow helpers, back, background, arrow and link images, and answer, hang-up and tips text
 * views. inflate builds the tree unattached, adds it to a parent only on request, and calls bind.
 * bind looks up all 13 ids in a fixed order and throws a NullPointerException naming the first
 * missing one. A built instance therefore always holds every view.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ActivityMatchSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView blAnchorAvatarBg;

  @NonNull
  public final BLView blAvatarBg;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references rather than drawing
   * content. Both flows must still exist under their ids for bind to succeed.
   */
  @NonNull
  public final Flow flowAnswer;

  @NonNull
  public final Flow flowAvatar;

  /**
   * ivAnchorAvatar and ivAvatar are both ImageFilterView, and ivArrowTop, ivAvatarLink, ivBack and
   * ivBg are all ImageView. Only the constructor's positional order keeps each field on its own
   * view.
   */
  @NonNull
  public final ImageFilterView ivAnchorAvatar;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAvatarLink;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BLTextView tvAnswer;

  @NonNull
  public final BLTextView tvHangUp;

  @NonNull
  public final BLTextView tvTips;

  /**
   * Parameter order must match the argument list in bind. Same-typed neighbours, such as the three
   * BLTextView parameters, would silently swap if reordered.
   */
  private ActivityMatchSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView blAnchorAvatarBg, @NonNull BLView blAvatarBg, @NonNull Flow flowAnswer,
      @NonNull Flow flowAvatar, @NonNull ImageFilterView ivAnchorAvatar,
      @NonNull ImageView ivArrowTop, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivAvatarLink, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull BLTextView tvAnswer, @NonNull BLTextView tvHangUp, @NonNull BLTextView tvTips) {
    this.rootView = rootView;
    this.blAnchorAvatarBg = blAnchorAvatarBg;
    this.blAvatarBg = blAvatarBg;
    this.flowAnswer = flowAnswer;
    this.flowAvatar = flowAvatar;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivArrowTop = ivArrowTop;
    this.ivAvatar = ivAvatar;
    this.ivAvatarLink = ivAvatarLink;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.tvAnswer = tvAnswer;
    this.tvHangUp = tvHangUp;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false. The explicit addView follows only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, from bl_anchor_avatar_bg down to tv_tips. For example, if
    // flow_answer is missing, id is R.id.flow_answer at the break, the two BLView lookups before
    // it have succeeded, and nothing after it is searched.
    missingId: {
      id = R.id.bl_anchor_avatar_bg;
      BLView blAnchorAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (blAnchorAvatarBg == null) {
        break missingId;
      }

      id = R.id.bl_avatar_bg;
      BLView blAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (blAvatarBg == null) {
        break missingId;
      }

      id = R.id.flow_answer;
      // The result is assigned to a Flow variable, so a view with this id of another type throws
      // ClassCastException on this line rather than reaching the null check.
      Flow flowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flowAnswer == null) {
        break missingId;
      }

      id = R.id.flow_avatar;
      Flow flowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flowAvatar == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageFilterView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_link;
      ImageView ivAvatarLink = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLink == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      BLTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_hang_up;
      BLTextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHangUp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The arguments
      // follow the constructor's order.
      return new ActivityMatchSuccessBinding((ConstraintLayout) rootView, blAnchorAvatarBg,
          blAvatarBg, flowAnswer, flowAvatar, ivAnchorAvatar, ivArrowTop, ivAvatar, ivAvatarLink,
          ivBack, ivBg, tvAnswer, tvHangUp, tvTips);
    }
    // Reached only via a break. id still holds the failed lookup, and getResourceName turns it
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
