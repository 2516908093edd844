/*
 * Binds the activity_splash layout, whose root is a FrameLayout, so its nine required child views
 * are exposed as typed final fields. inflate builds the view tree and passes its root to bind.
 * bind resolves the ids in declaration order and either builds the binding or throws a
 * NullPointerException naming the first missing id. Three of the fields are plain View, so only
 * their presence is checked, not their class.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLConstraintLayout;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Cast to FrameLayout in bind after every child lookup succeeds; any other root type throws
   * ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as BLConstraintLayout, so the view at dialog_permission must be that class or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout dialogPermission;

  @NonNull
  public final ImageView ivRegisterBg;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as plain View, so any view class at view_agreement_bg, view_line or view_line2 is
   * accepted.
   */
  @NonNull
  public final View viewAgreementBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout dialogPermission, @NonNull ImageView ivRegisterBg,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreementContent, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull View viewAgreementBg, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.dialogPermission = dialogPermission;
    this.ivRegisterBg = ivRegisterBg;
    this.tvAgree = tvAgree;
    this.tvAgreementContent = tvAgreementContent;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewAgreementBg = viewAgreementBg;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, leaving the returned root detached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. A true attachToParent with a
   * null parent reaches addView on null and throws NullPointerException.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in turn. Example: if dialog_permission and iv_register_bg exist but
   * tv_agree does not, the break leaves id at tv_agree and the message names it.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_permission;
      BLConstraintLayout dialogPermission = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermission == null) {
        break missingId;
      }

      id = R.id.iv_register_bg;
      ImageView ivRegisterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterBg == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement_content;
      TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_agreement_bg;
      View viewAgreementBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAgreementBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views.
      return new ActivitySplashBinding((FrameLayout) rootView, dialogPermission, ivRegisterBg,
          tvAgree, tvAgreementContent, tvCancel, tvTitle, viewAgreementBg, viewLine, viewLine2);
    }
    // id still holds the lookup that failed, because each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
