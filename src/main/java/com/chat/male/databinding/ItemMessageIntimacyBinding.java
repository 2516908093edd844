/*
 * Binds the item_message_intimacy row: a BLConstraintLayout root with an avatar, a name, a
 * message, a time, an intimacy text, an unread BLTextView and a plain split-line View. inflate
 * builds the tree from the layout and hands the root to bind. bind resolves all seven children by
 * id and builds the binding only if each one is present. The fields are final and never change
 * after construction.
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
import com.noober.background.view.BLTextView;

public final class ItemMessageIntimacyBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final TextView intimacy;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so any view class given the id split_line satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView time;

  @NonNull
  public final BLTextView unread;

  /**
   * splitLine comes second here, ahead of the text views, matching the order in which bind finds
   * them rather than the field order.
   */
  private ItemMessageIntimacyBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull View splitLine, @NonNull TextView intimacy,
      @NonNull TextView message, @NonNull TextView name, @NonNull TextView time,
      @NonNull BLTextView unread) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.intimacy = intimacy;
    this.message = message;
    this.name = name;
    this.splitLine = splitLine;
    this.time = time;
    this.unread = unread;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a null parent works only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_message_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageIntimacyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the failure path after the block can name whichever
    // of the seven views was missing first.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView intimacy = ViewBindings.findChildViewById(rootView, id);
      if (intimacy == null) {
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

      // The cast requires the root view to be a BLConstraintLayout.
      return new ItemMessageIntimacyBinding((BLConstraintLayout) rootView, avatar, splitLine,
          intimacy, message, name, time, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
