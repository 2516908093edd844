/*
 * Binds the activity_input_phone_num layout to the final fields of one object: a phone EditText,
 * an image, an included title bar and a next-step text view. inflate inflates the resource
 * detached, optionally adds it to the given parent, and hands the root to bind. bind resolves each
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Because the constructor is private, bind is the only way an instance is created.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;

public final class ActivityInputPhoneNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final LayoutTitleBarBinding topView;

  @NonNull
  public final BLTextView tvNextStep;

  private ActivityInputPhoneNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhone, @NonNull ImageView ivHi, @NonNull LayoutTitleBarBinding topView,
      @NonNull BLTextView tvNextStep) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivHi = ivHi;
    this.topView = topView;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent, if given, only supplies layout
    // parameters. The explicit addView below runs only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_input_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPhoneNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Four lookups run in sequence. For example, with et_phone and iv_hi present but top_view
    // absent, the break leaves id equal to R.id.top_view and the message reports that name.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The included title bar's root is wrapped in its own binding as soon as it is found, before
      // tv_next_step is looked up.
      LayoutTitleBarBinding binding_topView = LayoutTitleBarBinding.bind(topView);

      id = R.id.tv_next_step;
      BLTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ActivityInputPhoneNumBinding((ConstraintLayout) rootView, etPhone, ivHi,
          binding_topView, tvNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
