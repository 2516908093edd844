/*
 * Binds the item_message_hello layout, a BLLinearLayout root holding an icon ImageView and a
 * TextView. inflate creates the tree and delegates to bind, which resolves iv_hello and then
 * tv_hello and throws if either is missing, so both fields are non-null once a binding exists.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemMessageHelloBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView helloIcon;

  @NonNull
  public final TextView helloText;

  private ItemMessageHelloBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView helloIcon,
      @NonNull TextView helloText) {
    this.rootView = rootView;
    this.helloIcon = helloIcon;
    this.helloText = helloText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_hello, parent, false);
    // parent must be non-null when attachToParent is true; otherwise it only supplies layout
    // params to the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHelloBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so when both views are missing only iv_hello is named in the
    // exception, because the block exits at the first null.
    missingId: {
      id = R.id.iv_hello;
      ImageView helloIcon = ViewBindings.findChildViewById(rootView, id);
      if (helloIcon == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      return new ItemMessageHelloBinding((BLLinearLayout) rootView, helloIcon, helloText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
