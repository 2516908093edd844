/*
 * Binds the seven child views of the activity_register_invite layout, whose root is a
 * ConstraintLayout. The two inflate overloads build the view tree and delegate to bind. bind
 * resolves each id in sequence, wrapping the included top_view in a LayoutTitleBarBinding. It
 * constructs an instance only when every lookup succeeds; otherwise it throws with the name of the
 * first missing id. The fields mix platform views, such as the EditText etCaptcha, with library
 * background views, such as the BLEditText etInvite.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityRegisterInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final BLEditText etInvite;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final BLLinearLayout llCaptcha;

  @NonNull
  public final LayoutTitleBarBinding topView;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final BLTextView tvNextStep;

  private ActivityRegisterInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCaptcha, @NonNull BLEditText etInvite, @NonNull ImageView ivHi,
      @NonNull BLLinearLayout llCaptcha, @NonNull LayoutTitleBarBinding topView,
      @NonNull TextView tvGetCaptcha, @NonNull BLTextView tvNextStep) {
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.etInvite = etInvite;
    this.ivHi = ivHi;
    this.llCaptcha = llCaptcha;
    this.topView = topView;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies LayoutParams, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_register_invite, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInviteBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The first id that cannot be found ends the search, and only that id is reported.
      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_invite;
      BLEditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.ll_captcha;
      BLLinearLayout llCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (llCaptcha == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Looked up as plain View, since its contents are bound through LayoutTitleBarBinding in the
      // next step.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Wrapping happens before tv_get_captcha and tv_next_step are looked up, so the title bar is
      // processed even if a later id turns out to be missing.
      LayoutTitleBarBinding binding_topView = LayoutTitleBarBinding.bind(topView);

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      BLTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRegisterInviteBinding((ConstraintLayout) rootView, etCaptcha, etInvite,
          ivHi, llCaptcha, binding_topView, tvGetCaptcha, tvNextStep);
    }
    // id still holds the failed lookup. For example, a missing iv_hi produces a message whose
    // resource name ends in id/iv_hi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
