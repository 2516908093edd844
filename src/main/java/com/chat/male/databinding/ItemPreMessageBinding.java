/*
 * Binds the item_pre_message row: a BLConstraintLayout root with an avatar, a name, a message, a
 * time, an unread BLTextView, a BLImageView named setTop and a bottom divider View. inflate
 * creates the tree and passes the root to bind. bind resolves all seven children in a fixed order
 * and constructs the binding only when every one is found, throwing otherwise. getRoot returns the
 * same root that bind received.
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

public final class ItemPreMessageBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  /**
   * Declared as a plain View, so the id view_bottom_line matches whatever widget class the layout
   * uses there.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLImageView setTop;

  @NonNull
  public final TextView time;

  @NonNull
  public final BLTextView unread;

  /**
   * bottomLine is the last parameter even though it is declared second among the fields; bind
   * passes it last, in line with its lookup order.
   */
  private ItemPreMessageBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull BLImageView setTop, @NonNull TextView message,
      @NonNull TextView name, @NonNull TextView time, @NonNull BLTextView unread,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.setTop = setTop;
    this.message = message;
    this.name = name;
    this.time = time;
    this.unread = unread;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_pre_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits here with id naming that view. For example, a layout without
    // iv_set_top stops right after iv_avatar is found, and the message reports iv_set_top.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_set_top;
      BLImageView setTop = ViewBindings.findChildViewById(rootView, id);
      if (setTop == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      BLTextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new ItemPreMessageBinding((BLConstraintLayout) rootView, avatar, setTop, message, name,
          time, unread, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
