/*
 * Wraps the views of the activity_recharge layout so callers get them as typed fields instead of
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up six child ids in a fixed order and wraps the included title bar in its own binding. It builds
 * an instance only when all six are found and the root is a ConstraintLayout. The private
 * constructor sets every field once, so one instance always refers to a single inflated tree.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final BLLinearLayout llDiamondCount;

  @NonNull
  public final RecyclerView rcvRecharge;

  @NonNull
  public final BLTextView tvConfirmRecharge;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvRechargeTips;

  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull BLLinearLayout llDiamondCount,
      @NonNull RecyclerView rcvRecharge, @NonNull BLTextView tvConfirmRecharge,
      @NonNull TextView tvDiamondCount, @NonNull TextView tvRechargeTips) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llDiamondCount = llDiamondCount;
    this.rcvRecharge = rcvRecharge;
    this.tvConfirmRecharge = tvConfirmRecharge;
    this.tvDiamondCount = tvDiamondCount;
    this.tvRechargeTips = tvRechargeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container LayoutParams and the root
    // stays detached until the caller adds it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root gets
    // LayoutParams that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so when several are missing only the earliest in this
      // order is reported.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is wrapped before any later id is looked up.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.ll_diamond_count;
      BLLinearLayout llDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondCount == null) {
        break missingId;
      }

      id = R.id.rcv_recharge;
      RecyclerView rcvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_confirm_recharge;
      BLTextView tvConfirmRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRecharge == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, binding_includeTitle,
          llDiamondCount, rcvRecharge, tvConfirmRecharge, tvDiamondCount, tvRechargeTips);
    }
    // Reached only by a break, with id still set to the failed lookup. For example, a missing
    // tv_diamond_count gives a message whose resource name ends in id/tv_diamond_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
