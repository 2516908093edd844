/*
 * Holds typed references to the fourteen views the activity_message layout must provide, including
 * two nested bindings for included sub-layouts. inflate creates the layout and defers to bind.
 * bind checks each ID in a fixed order and wraps the two included roots in their own bindings. It
 * builds the object only once every lookup succeeds; otherwise it throws with the name of the
 * first missing ID.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included bottom-tab layout rather than a raw View, so callers reach the
   * views inside that include through its own fields.
   */
  @NonNull
  public final IncludeMessageBottomBinding bottomTab;

  @NonNull
  public final IncludeMessageIntimacyBinding intimacy;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final AppCompatImageView avatarBackground;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView backgroundTransform;

  @NonNull
  public final ImageView inputState;

  @NonNull
  public final AppCompatImageView option;

  @NonNull
  public final ImageFilterView sendGift;

  @NonNull
  public final RecyclerView helloList;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView backText;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Private, so instances come only from bind after all fourteen lookups have succeeded.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMessageBottomBinding bottomTab,
      @NonNull IncludeMessageIntimacyBinding intimacy, @NonNull ImageFilterView avatar,
      @NonNull AppCompatImageView avatarBackground, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView backgroundTransform, @NonNull ImageView inputState,
      @NonNull AppCompatImageView option, @NonNull ImageFilterView sendGift,
      @NonNull RecyclerView helloList, @NonNull RecyclerView messageList,
      @NonNull TextView backText, @NonNull AppCompatTextView tips,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.bottomTab = bottomTab;
    this.intimacy = intimacy;
    this.avatar = avatar;
    this.avatarBackground = avatarBackground;
    this.back = back;
    this.backgroundTransform = backgroundTransform;
    this.inputState = inputState;
    this.option = option;
    this.sendGift = sendGift;
    this.helloList = helloList;
    this.messageList = messageList;
    this.backText = backText;
    this.tips = tips;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually when asked, so bind always
    // receives the layout root itself. A true attachToParent requires a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // id records the ID currently being looked up, so that the code after the labelled block can
    // report which view was absent.
    int id;
    missingId: {
      id = R.id.include_bottom_tab;
      View bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }
      // The include is bound immediately after it is found. A view missing inside the include
      // therefore throws from that nested bind, before any later ID in this layout is checked.
      IncludeMessageBottomBinding binding_bottomTab = IncludeMessageBottomBinding.bind(bottomTab);

      id = R.id.include_intimacy;
      View intimacy = ViewBindings.findChildViewById(rootView, id);
      if (intimacy == null) {
        break missingId;
      }
      // The same as the bottom tab: the include's root is found here, and its inner views are
      // checked by the nested bind.
      IncludeMessageIntimacyBinding binding_intimacy = IncludeMessageIntimacyBinding.bind(intimacy);

      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      AppCompatImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_bg_transform;
      AppCompatImageView backgroundTransform = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTransform == null) {
        break missingId;
      }

      id = R.id.iv_input_state;
      ImageView inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.iv_option;
      AppCompatImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageFilterView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.rv_hello;
      RecyclerView helloList = ViewBindings.findChildViewById(rootView, id);
      if (helloList == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // backText (tv_back) is a separate TextView from the back icon (iv_back); the layout must
      // contain both.
      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order. The cast requires a
      // ConstraintLayout root, or a ClassCastException is thrown.
      return new ActivityMessageBinding((ConstraintLayout) rootView, binding_bottomTab,
          binding_intimacy, avatar, avatarBackground, back, backgroundTransform, inputState, option,
          sendGift, helloList, messageList, backText, tips, username);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
