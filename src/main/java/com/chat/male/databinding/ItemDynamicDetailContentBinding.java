/*
 * Holds typed references to the like and tag text views and the divider view of the
 * item_dynamic_detail_content layout. inflate creates the layout and delegates to bind, which
 * resolves the three children in order and builds the binding only when all of them are present.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;

public final class ItemDynamicDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView like;

  @NonNull
  public final BLTextView tag;

  @NonNull
  public final View line;

  private ItemDynamicDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView like, @NonNull BLTextView tag, @NonNull View line) {
    this.rootView = rootView;
    this.like = like;
    this.tag = tag;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent here, after inflating it detached, so a caller passing true must
    // also pass a parent.
    View root = inflater.inflate(R.layout.item_dynamic_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_like, tv_tag, view_line. The first null breaks out with id still
    // set to that view, and the later views are not searched.
    missingId: {
      id = R.id.tv_like;
      BLTextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemDynamicDetailContentBinding((ConstraintLayout) rootView, like, tag, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
