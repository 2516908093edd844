/*
 * Wraps one inflated item_sign_daily layout, a ConstraintLayout root holding a background view,
 * two images and two labels, so callers reach each child through a field instead of a lookup.
 * inflate builds the view tree and hands it to bind. bind finds every child by id in a fixed order
 * and calls the private constructor only when all five exist; otherwise it throws, naming the
 * first missing id.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemSignDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView blViewBg;

  @NonNull
  public final ImageView ivSignDiamond;

  @NonNull
  public final ImageView ivTomorrow;

  @NonNull
  public final BLTextView tvDiamondCount;

  @NonNull
  public final BLTextView tvSignState;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemSignDailyBinding(@NonNull ConstraintLayout rootView, @NonNull BLView blViewBg,
      @NonNull ImageView ivSignDiamond, @NonNull ImageView ivTomorrow,
      @NonNull BLTextView tvDiamondCount, @NonNull BLTextView tvSignState) {
    this.rootView = rootView;
    this.blViewBg = blViewBg;
    this.ivSignDiamond = ivSignDiamond;
    this.ivTomorrow = ivTomorrow;
    this.tvDiamondCount = tvDiamondCount;
    this.tvSignState = tvSignState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that match it, but always with attach false;
    // attaching is done below by hand so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_sign_daily, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; if only
    // iv_tomorrow is absent, the first two lookups succeed and the exception message ends with
    // id/iv_tomorrow.
    missingId: {
      id = R.id.bl_view_bg;
      BLView blViewBg = ViewBindings.findChildViewById(rootView, id);
      if (blViewBg == null) {
        break missingId;
      }

      id = R.id.iv_sign_diamond;
      ImageView ivSignDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDiamond == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow;
      ImageView ivTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      BLTextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_state;
      BLTextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all five children are found.
      return new ItemSignDailyBinding((ConstraintLayout) rootView, blViewBg, ivSignDiamond,
          ivTomorrow, tvDiamondCount, tvSignState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
