/*
 * Binds the item_follow layout to an avatar image, a name text and the tv_private_chat text view.
 * inflate creates the layout and passes the root to bind. bind looks up the three children under a
 * ConstraintLayout root and either returns the binding or throws, naming the first absent id.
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
import com.noober.background.view.BLTextView;

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLTextView privateChat;

  private ItemFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull TextView name, @NonNull BLTextView privateChat) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.privateChat = privateChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the view is attached only below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_avatar, tv_name, tv_private_chat. A layout missing both tv_name and
    // tv_private_chat reports only tv_name, the first one checked.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      // The same rootView object becomes the root field; the cast throws if it is not a
      // ConstraintLayout.
      return new ItemFollowBinding((ConstraintLayout) rootView, avatar, name, privateChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
