/*
 * Binds the eight child views of the activity_register layout, which has a ConstraintLayout root,
 * to final typed fields. The inflate overloads create the layout and pass the root to bind. bind
 * finds each id in turn and calls the private constructor only when none are absent. This layout
 * has no included sub-layout, so every field is a plain view reference and no nested binding is
 * built.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLLinearLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final BLLinearLayout llFastSign;

  @NonNull
  public final BLLinearLayout llPhoneSign;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View viewAgreementBg;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkAgreement, @NonNull BLLinearLayout llFastSign,
      @NonNull BLLinearLayout llPhoneSign, @NonNull TextView tvAgreement1, @NonNull TextView tvAnd,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement,
      @NonNull View viewAgreementBg) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.llFastSign = llFastSign;
    this.llPhoneSign = llPhoneSign;
    this.tvAgreement1 = tvAgreement1;
    this.tvAnd = tvAnd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.viewAgreementBg = viewAgreementBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching. The result is detached,
    // and its root lacks parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose so the inflater never attaches; the parent only supplies
    // LayoutParams, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and the first one missing ends the search. With both
      // tv_and and tv_privacy_policy absent, only tv_and is named.
      id = R.id.check_agreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.ll_fast_sign;
      BLLinearLayout llFastSign = ViewBindings.findChildViewById(rootView, id);
      if (llFastSign == null) {
        break missingId;
      }

      id = R.id.ll_phone_sign;
      BLLinearLayout llPhoneSign = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneSign == null) {
        break missingId;
      }

      id = R.id.tv_agreement1;
      TextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.view_agreement_bg;
      // Because the target type is plain View, any view class carrying view_agreement_bg passes
      // this lookup.
      View viewAgreementBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAgreementBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every child
      // lookup succeeded.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, checkAgreement, llFastSign,
          llPhoneSign, tvAgreement1, tvAnd, tvPrivacyPolicy, tvUserAgreement, viewAgreementBg);
    }
    // Turns the failed id into its full package:type/entry resource name for the message. If
    // getResources cannot resolve the id, that call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
