/*
 * Holds typed references to the views of activity_anchor_detail. The root holds the chat and
 * follow controls plus seven included sections (user info, album banner, dynamic content, hobby
 * tags, personality tags, video and wechat), and each section is wrapped in its own binding.
 * inflate builds the layout detached and calls bind. bind resolves every child in a fixed order
 * and throws on the first one it cannot find, so a returned binding has no null fields. The two
 * tag sections share IncludeAnchorDetailTagsBinding and differ only by their include ID.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLConstraintLayout;

public final class ActivityAnchorDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BLConstraintLayout chatLayout;

  @NonNull
  public final LinearLayout focusLayout;

  /**
   * userInfo is bound from the view with ID include_anchor_info. Field names here differ from the
   * layout IDs, so a search of the layout by field name will not find them.
   */
  @NonNull
  public final IncludeAnchorDetailUserInfoBinding userInfo;

  /**
   * album comes from include_banner, and content, two fields below, comes from include_dynamic.
   */
  @NonNull
  public final IncludeAnchorDetailAlbumBinding album;

  @NonNull
  public final IncludeAnchorDetailContentBinding content;

  /**
   * hobbyTags and personalityTags are two instances of the same binding type, bound from
   * include_hobby and include_personality respectively.
   */
  @NonNull
  public final IncludeAnchorDetailTagsBinding hobbyTags;

  @NonNull
  public final IncludeAnchorDetailTagsBinding personalityTags;

  @NonNull
  public final IncludeAnchorDetailVideoBinding video;

  @NonNull
  public final IncludeAnchorDetailWechatBinding wechat;

  @NonNull
  public final AppCompatImageView chatTagIcon;

  @NonNull
  public final AppCompatImageView focusTagIcon;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView focusAddText;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   * Arguments are positional, and several of them share a type.
   */
  private ActivityAnchorDetailBinding(@NonNull FrameLayout root,
      @NonNull BLConstraintLayout chatLayout, @NonNull LinearLayout focusLayout,
      @NonNull IncludeAnchorDetailUserInfoBinding userInfo,
      @NonNull IncludeAnchorDetailAlbumBinding album,
      @NonNull IncludeAnchorDetailContentBinding content,
      @NonNull IncludeAnchorDetailTagsBinding hobbyTags,
      @NonNull IncludeAnchorDetailTagsBinding personalityTags,
      @NonNull IncludeAnchorDetailVideoBinding video,
      @NonNull IncludeAnchorDetailWechatBinding wechat, @NonNull AppCompatImageView chatTagIcon,
      @NonNull AppCompatImageView focusTagIcon, @NonNull TextView chatText,
      @NonNull TextView focusAddText) {
    this.root = root;
    this.chatLayout = chatLayout;
    this.focusLayout = focusLayout;
    this.userInfo = userInfo;
    this.album = album;
    this.content = content;
    this.hobbyTags = hobbyTags;
    this.personalityTags = personalityTags;
    this.video = video;
    this.wechat = wechat;
    this.chatTagIcon = chatTagIcon;
    this.focusTagIcon = focusTagIcon;
    this.chatText = chatText;
    this.focusAddText = focusAddText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnchorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent set to false so that bind gets the layout's own
    // root. Attaching is then done by hand, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_anchor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this labeled block with id still set to the ID that
    // was missing. The shared error path below then reports it.
    missingId: {
      id = R.id.cl_chat;
      BLConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.cl_focus;
      LinearLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      id = R.id.include_anchor_info;
      View includeAnchorInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeAnchorInfo == null) {
        break missingId;
      }
      // Each include is first found as a plain View and then bound with its own binding class.
      // That class's bind checks the section's children and throws its own error if one is
      // missing.
      IncludeAnchorDetailUserInfoBinding binding_includeAnchorInfo = IncludeAnchorDetailUserInfoBinding.bind(includeAnchorInfo);

      id = R.id.include_banner;
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      IncludeAnchorDetailAlbumBinding binding_includeBanner = IncludeAnchorDetailAlbumBinding.bind(includeBanner);

      id = R.id.include_dynamic;
      View includeDynamic = ViewBindings.findChildViewById(rootView, id);
      if (includeDynamic == null) {
        break missingId;
      }
      IncludeAnchorDetailContentBinding binding_includeDynamic = IncludeAnchorDetailContentBinding.bind(includeDynamic);

      id = R.id.include_hobby;
      View includeHobby = ViewBindings.findChildViewById(rootView, id);
      if (includeHobby == null) {
        break missingId;
      }
      IncludeAnchorDetailTagsBinding binding_includeHobby = IncludeAnchorDetailTagsBinding.bind(includeHobby);

      id = R.id.include_personality;
      View includePersonality = ViewBindings.findChildViewById(rootView, id);
      if (includePersonality == null) {
        break missingId;
      }
      IncludeAnchorDetailTagsBinding binding_includePersonality = IncludeAnchorDetailTagsBinding.bind(includePersonality);

      id = R.id.include_video;
      View includeVideo = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo == null) {
        break missingId;
      }
      IncludeAnchorDetailVideoBinding binding_includeVideo = IncludeAnchorDetailVideoBinding.bind(includeVideo);

      id = R.id.include_wechat;
      View includeWechat = ViewBindings.findChildViewById(rootView, id);
      if (includeWechat == null) {
        break missingId;
      }
      IncludeAnchorDetailWechatBinding binding_includeWechat = IncludeAnchorDetailWechatBinding.bind(includeWechat);

      // The direct child views are looked up only after all seven includes have been found and
      // bound.
      id = R.id.iv_chat_tag;
      AppCompatImageView chatTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatTagIcon == null) {
        break missingId;
      }

      id = R.id.iv_focus_tag;
      AppCompatImageView focusTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (focusTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tv_focus_add;
      TextView focusAddText = ViewBindings.findChildViewById(rootView, id);
      if (focusAddText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The two tag bindings, the two image views
      // and the two TextViews share types, so swapping either pair would still compile but would
      // point the fields at the wrong views.
      return new ActivityAnchorDetailBinding((FrameLayout) rootView, chatLayout, focusLayout,
          binding_includeAnchorInfo, binding_includeBanner, binding_includeDynamic,
          binding_includeHobby, binding_includePersonality, binding_includeVideo,
          binding_includeWechat, chatTagIcon, focusTagIcon, chatText, focusAddText);
    }
    // getResourceName gives a name of the form package:id/entry for the numeric ID, which makes
    // the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
