/*
 * Wraps an intimacy list item: an avatar, an icon and two text views under a ConstraintLayout
 * root. inflate builds the tree from item_intimacy and passes it to bind. bind looks up iv_avatar,
 * iv_intimacy, tv_intimacy and tv_nick_name in that order, then builds the binding or throws
 * naming the first id not found.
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

/**
 * Use the {@link #inflate} method to inflate the layout and optionally attach it to a parent view.
 */
public final class ItemIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under iv_avatar as an ImageFilterView. Another view class there throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final TextView intimacy;

  @NonNull
  public final ImageView intimacyIcon;

  @NonNull
  public final TextView nickName;

  /**
   * intimacyIcon precedes intimacy here, unlike the field order. intimacy and nickName are both
   * TextView, so swapping those two arguments compiles but mixes the views.
   */
  private ItemIntimacyBinding(@NonNull ConstraintLayout root, @NonNull ImageFilterView avatar,
      @NonNull ImageView intimacyIcon, @NonNull TextView intimacy, @NonNull TextView nickName) {
    this.root = root;
    this.avatar = avatar;
    this.intimacyIcon = intimacyIcon;
    this.intimacy = intimacy;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding manually keeps a null parent valid when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimacyBinding bind(@NonNull View rootView) {
    int id;
    // If iv_intimacy and tv_nick_name are both absent, only iv_intimacy is reported, since the
    // block exits at the first null.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_intimacy;
      ImageView intimacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (intimacyIcon == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView intimacy = ViewBindings.findChildViewById(rootView, id);
      if (intimacy == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new ItemIntimacyBinding((ConstraintLayout) rootView, avatar, intimacyIcon, intimacy,
          nickName);
    }
    // getResourceName turns the failing id into its full name, such as package:id/tv_intimacy, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
