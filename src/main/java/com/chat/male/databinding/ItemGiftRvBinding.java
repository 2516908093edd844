/*
 * Wraps one inflated gift-item view tree and exposes its root and four child views as typed,
 * non-null fields. inflate builds the tree from the item_gift_rv layout and passes it to bind.
 * bind looks up each child by id in a fixed order, then either builds the binding or throws naming
 * the first id it could not find. Every field is set once in the private constructor, which only
 * bind calls.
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
import com.noober.background.view.BLTextView;

/**
 * Use the {@link #inflate} method to inflate the layout and optionally attach it to a parent view.
 */
public final class ItemGiftRvBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot, which narrows the ViewBinding return type to
   * BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout root;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final BLTextView giftTag;

  private ItemGiftRvBinding(@NonNull BLLinearLayout root, @NonNull ImageView giftIcon,
      @NonNull TextView giftName, @NonNull TextView giftPrice, @NonNull BLTextView giftTag) {
    this.root = root;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.giftTag = giftTag;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiftRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding it. Attaching is a separate step, so parent may be null when
    // attachToParent is false; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gift_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftRvBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block with id still holding the id just
    // searched, so the message names that view. For example, a missing tv_gift_name fails after
    // iv_gift_icon was found, and tv_gift_price is never tried.
    missingId: {
      id = R.id.iv_gift_icon;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // when rootView is not a ViewGroup, which also ends in the exception below.
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_tag;
      BLTextView giftTag = ViewBindings.findChildViewById(rootView, id);
      if (giftTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a BLLinearLayout.
      return new ItemGiftRvBinding((BLLinearLayout) rootView, giftIcon, giftName, giftPrice,
          giftTag);
    }
    // getResourceName returns the full form, for example package:id/tv_gift_tag, and that string
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
