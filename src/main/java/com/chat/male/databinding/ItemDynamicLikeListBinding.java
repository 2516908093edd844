/*
 * Maps the item_dynamic_like_list layout onto typed fields: two avatar images, a like icon, a
 * divider and two text views. inflate builds the layout and calls bind, which searches for the six
 * children in a fixed order. bind fails with a NullPointerException naming the first one missing.
 * The returned binding keeps the root and the found views in final fields, so it stays tied to one
 * view tree.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ItemDynamicLikeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  /**
   * Found under ivAvatarReceive, which is separate from iv_avatar; both must be present for bind
   * to succeed.
   */
  @NonNull
  public final ImageFilterView avatarReceive;

  @NonNull
  public final ImageView like;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView time;

  private ItemDynamicLikeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageFilterView avatarReceive,
      @NonNull ImageView like, @NonNull View line, @NonNull TextView nickName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarReceive = avatarReceive;
    this.like = like;
    this.line = line;
    this.nickName = nickName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_like_list, parent, false);
    // The root is added to parent only when asked and stays detached otherwise. A true flag with a
    // null parent throws on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicLikeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarReceive;
      ImageFilterView avatarReceive = ViewBindings.findChildViewById(rootView, id);
      if (avatarReceive == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The time view is read from tvTime; if that id is renamed in the layout and not updated
      // here, bind throws.
      id = R.id.tvTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemDynamicLikeListBinding((ConstraintLayout) rootView, avatar, avatarReceive,
          like, line, nickName, time);
    }
    // getResourceName turns the numeric id into its full name, such as com.chat.male:id/tvTime, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
