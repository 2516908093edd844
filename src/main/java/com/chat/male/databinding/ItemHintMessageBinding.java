/*
 * Wraps one inflated hint-message view tree, with its root plus an icon and a text view found by
 * id. inflate builds the tree and hands it to bind. bind checks iv_hint first and tv_hint second,
 * and throws naming whichever is absent first.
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

/**
 * Use the {@link #inflate} method to inflate the layout and optionally attach it to a parent view.
 */
public final class ItemHintMessageBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as BLConstraintLayout rather than plain View.
   */
  @NonNull
  private final BLConstraintLayout root;

  @NonNull
  public final ImageFilterView hintIcon;

  @NonNull
  public final TextView hintText;

  private ItemHintMessageBinding(@NonNull BLConstraintLayout root,
      @NonNull ImageFilterView hintIcon, @NonNull TextView hintText) {
    this.root = root;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHintMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, not inside inflate, keeps a null parent legal only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_hint_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHintMessageBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are missing, only iv_hint is reported, because the block is left at the first
    // null.
    missingId: {
      id = R.id.iv_hint;
      ImageFilterView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a BLConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemHintMessageBinding((BLConstraintLayout) rootView, hintIcon, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, such as package:id/tv_hint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
