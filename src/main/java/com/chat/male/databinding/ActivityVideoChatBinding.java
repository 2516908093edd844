/*
 * Holds typed references to the views of the video chat layout so screen code can reach them
 * without repeated id lookups. The inflate overloads inflate R.layout.activity_video_chat and pass
 * the new root to bind; callers with an already-inflated tree can call bind directly. bind looks
 * up twenty-four children by id in a fixed order. It either builds the binding through the private
 * constructor or throws on the first id it cannot find. Once built, every field is final and holds
 * a non-null view, and getRoot returns the root ConstraintLayout.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.chat.male.widget.AGVideo;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class ActivityVideoChatBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner anchorBanner;

  @NonNull
  public final AGVideo anchorVideo;

  /**
   * Bound from R.id.fl_close_video, a FrameLayout distinct from closeVideoAvatar, which sits under
   * its own id.
   */
  @NonNull
  public final FrameLayout closeVideoLayout;

  /**
   * Flow is the ConstraintLayout helper that positions the views it references rather than drawing
   * content itself; this one comes from R.id.flow_answer_call, videoSwitchFlow below from
   * R.id.flow_video_switch.
   */
  @NonNull
  public final Flow answerCallFlow;

  @NonNull
  public final Flow videoSwitchFlow;

  @NonNull
  public final ImageFilterView anchorAvatar;

  /**
   * Bound from R.id.iv_anchor_avatar_bg as an ImageView; anchorAvatarBgView further down is a
   * separate plain View from R.id.view_anchor_avatar_bg.
   */
  @NonNull
  public final ImageView anchorAvatarBg;

  @NonNull
  public final ImageFilterView closeVideoAvatar;

  @NonNull
  public final ImageView giftIcon;

  /**
   * The local and remote containers are both FrameLayouts, bound from
   * R.id.local_video_view_container and R.id.remote_video_view_container respectively.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final BLTextView answerButton;

  /**
   * callTime is a BLTextView here, while the voice chat binding declares its callTime as a plain
   * TextView.
   */
  @NonNull
  public final BLTextView callTime;

  @NonNull
  public final BLTextView cancelButton;

  @NonNull
  public final BLTextView diamondTips;

  @NonNull
  public final BLTextView hangUpButton;

  @NonNull
  public final BLTextView matchButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final BLTextView refuseButton;

  @NonNull
  public final TextView tips;

  @NonNull
  public final BLTextView videoSwitchButton;

  @NonNull
  public final View anchorAvatarBgView;

  @NonNull
  public final View maskedBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them as given.
   */
  private ActivityVideoChatBinding(@NonNull ConstraintLayout rootView, @NonNull Banner anchorBanner,
      @NonNull AGVideo anchorVideo, @NonNull FrameLayout closeVideoLayout,
      @NonNull Flow answerCallFlow, @NonNull Flow videoSwitchFlow,
      @NonNull ImageFilterView anchorAvatar, @NonNull ImageView anchorAvatarBg,
      @NonNull ImageFilterView closeVideoAvatar, @NonNull ImageView giftIcon,
      @NonNull FrameLayout localVideoViewContainer, @NonNull FrameLayout remoteVideoViewContainer,
      @NonNull TextView anchorName, @NonNull BLTextView answerButton,
      @NonNull BLTextView callTime, @NonNull BLTextView cancelButton,
      @NonNull BLTextView diamondTips, @NonNull BLTextView hangUpButton,
      @NonNull BLTextView matchButton, @NonNull TextView price, @NonNull BLTextView refuseButton,
      @NonNull TextView tips, @NonNull BLTextView videoSwitchButton,
      @NonNull View anchorAvatarBgView, @NonNull View maskedBg) {
    this.rootView = rootView;
    this.anchorBanner = anchorBanner;
    this.anchorVideo = anchorVideo;
    this.closeVideoLayout = closeVideoLayout;
    this.answerCallFlow = answerCallFlow;
    this.videoSwitchFlow = videoSwitchFlow;
    this.anchorAvatar = anchorAvatar;
    this.anchorAvatarBg = anchorAvatarBg;
    this.closeVideoAvatar = closeVideoAvatar;
    this.giftIcon = giftIcon;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.anchorName = anchorName;
    this.answerButton = answerButton;
    this.callTime = callTime;
    this.cancelButton = cancelButton;
    this.diamondTips = diamondTips;
    this.hangUpButton = hangUpButton;
    this.matchButton = matchButton;
    this.price = price;
    this.refuseButton = refuseButton;
    this.tips = tips;
    this.videoSwitchButton = videoSwitchButton;
    this.anchorAvatarBgView = anchorAvatarBgView;
    this.maskedBg = maskedBg;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, typed as ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a window or
   * hierarchy itself.
   */
  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, because with true the inflater would
    // return the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first id that cannot be found, so later ids are never looked up; the exception
   * also escapes through both inflate overloads.
   */
  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block is the single failure exit: a break skips the constructor call and leaves
    // id holding the id of the lookup that failed.
    missingId: {
      // Example: if R.id.anchor_banner resolves but R.id.anchor_video does not, id equals
      // R.id.anchor_video at the break, and the message names that resource.
      id = R.id.anchor_banner;
      // findChildViewById searches beneath rootView and returns null when nothing matches; the
      // view's class is taken from the local variable, so a view of the wrong class fails with
      // ClassCastException rather than returning null.
      Banner anchorBanner = ViewBindings.findChildViewById(rootView, id);
      if (anchorBanner == null) {
        break missingId;
      }

      id = R.id.anchor_video;
      AGVideo anchorVideo = ViewBindings.findChildViewById(rootView, id);
      if (anchorVideo == null) {
        break missingId;
      }

      id = R.id.fl_close_video;
      FrameLayout closeVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoLayout == null) {
        break missingId;
      }

      id = R.id.flow_answer_call;
      Flow answerCallFlow = ViewBindings.findChildViewById(rootView, id);
      if (answerCallFlow == null) {
        break missingId;
      }

      id = R.id.flow_video_switch;
      Flow videoSwitchFlow = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitchFlow == null) {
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

      id = R.id.iv_close_video_avatar;
      ImageFilterView closeVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView anchorName = ViewBindings.findChildViewById(rootView, id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      BLTextView answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      BLTextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_diamond_tips;
      BLTextView diamondTips = ViewBindings.findChildViewById(rootView, id);
      if (diamondTips == null) {
        break missingId;
      }

      id = R.id.tv_hang_up;
      BLTextView hangUpButton = ViewBindings.findChildViewById(rootView, id);
      if (hangUpButton == null) {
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

      id = R.id.tv_refuse;
      BLTextView refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_video_switch;
      BLTextView videoSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitchButton == null) {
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

      // Reached only when all twenty-four lookups succeeded; the ConstraintLayout cast is the one
      // check left on rootView itself.
      return new ActivityVideoChatBinding((ConstraintLayout) rootView, anchorBanner, anchorVideo,
          closeVideoLayout, answerCallFlow, videoSwitchFlow, anchorAvatar, anchorAvatarBg,
          closeVideoAvatar, giftIcon, localVideoViewContainer, remoteVideoViewContainer, anchorName,
          answerButton, callTime, cancelButton, diamondTips, hangUpButton, matchButton, price,
          refuseButton, tips, videoSwitchButton, anchorAvatarBgView, maskedBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither bind nor inflate has to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
