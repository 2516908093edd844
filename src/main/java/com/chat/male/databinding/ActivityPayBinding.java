/*
 * Binds the activity_pay layout, whose LinearLayout root holds a title bar include, two pay option
 * rows, a divider and two diamond text fields. inflate builds the layout and calls bind, which
 * looks up each required ID in order. Only when all are found does bind construct the binding;
 * otherwise it throws, naming the first absent ID.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

/**
 * The root is a LinearLayout, so getRoot and the cast in bind use that type, not ConstraintLayout.
 */
public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The option row at ll_alipay; it is a container, not a single widget.
   */
  @NonNull
  public final LinearLayout alipay;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final TextView diamondPrice;

  @NonNull
  public final View splitLine;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout wechatPay;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alipay,
      @NonNull TextView diamondCount, @NonNull TextView diamondPrice, @NonNull View splitLine,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull LinearLayout wechatPay) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.diamondCount = diamondCount;
    this.diamondPrice = diamondPrice;
    this.splitLine = splitLine;
    this.titleBar = titleBar;
    this.wechatPay = wechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a break leaves it pointing at the ID that
      // failed.
      id = R.id.include_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Nested bind of the title bar include; a missing view inside it throws from there, before
      // ll_alipay is looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.ll_alipay;
      LinearLayout alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      id = R.id.split_line_pay;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.tv_diamond_price;
      TextView diamondPrice = ViewBindings.findChildViewById(rootView, id);
      if (diamondPrice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises ClassCastException.
      return new ActivityPayBinding((LinearLayout) rootView, alipay, diamondCount, diamondPrice,
          splitLine, binding_titleBar, wechatPay);
    }
    // The numeric id is converted to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
