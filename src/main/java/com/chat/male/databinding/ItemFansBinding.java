/*
 * Provides typed access to the item_fans layout: an avatar, a follow image, two BLTextView views
 * and a name text. Its root type is BLConstraintLayout, so getRoot returns that type. inflate
 * builds the tree and calls bind. bind finds the five children in declaration order and builds the
 * binding only if every one is found.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final BLImageView follow;

  @NonNull
  public final BLTextView concern;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLTextView privateChat;

  private ItemFansBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull BLImageView follow, @NonNull BLTextView concern, @NonNull TextView name,
      @NonNull BLTextView privateChat) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.follow = follow;
    this.concern = concern;
    this.name = name;
    this.privateChat = privateChat;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    // A non-null parent is required when attachToParent is true, since the add happens here rather
    // than inside inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view just tried. If iv_follow is missing,
    // iv_avatar was found first and the message names iv_follow.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      BLImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      BLTextView concern = ViewBindings.findChildViewById(rootView, id);
      if (concern == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      BLTextView privateChat = ViewBindings.findChildViewById(rootView, id);
      if (privateChat == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout; a root of any other type fails this cast with a
      // ClassCastException.
      return new ItemFansBinding((BLConstraintLayout) rootView, avatar, follow, concern, name,
          privateChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
