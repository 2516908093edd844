/*
 * Binds the item_recharge layout: a BLLinearLayout root with three TextViews for a description, a
 * diamond count and a price. inflate builds the tree and passes the root to bind. bind resolves
 * tv_desc, tv_diamond_count and tv_price in that order and throws NullPointerException naming the
 * first one not found. The binding only holds references and sets no text itself.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final TextView price;

  private ItemRechargeBinding(@NonNull BLLinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView diamondCount, @NonNull TextView price) {
    this.rootView = rootView;
    this.desc = desc;
    this.diamondCount = diamondCount;
    this.price = price;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout, so a layout whose root is another class fails here
      // with ClassCastException.
      return new ItemRechargeBinding((BLLinearLayout) rootView, desc, diamondCount, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
