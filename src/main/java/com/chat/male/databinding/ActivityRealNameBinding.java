/*
 * Binds the activity_real_name layout: two EditText inputs, a confirm button, a title bar include
 * and two LinearLayout sections named auth and authComplete, under a FrameLayout root. inflate
 * builds the layout and hands it to bind. bind resolves each required ID in a fixed order and
 * throws on the first one it cannot find.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;

/**
 * The root is a FrameLayout, so getRoot and the cast in bind use that type.
 */
public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout auth;

  @NonNull
  public final LinearLayout authComplete;

  @NonNull
  public final BLTextView confirm;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final EditText name;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private ActivityRealNameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout auth,
      @NonNull LinearLayout authComplete, @NonNull BLTextView confirm, @NonNull EditText idNumber,
      @NonNull EditText name, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.auth = auth;
    this.authComplete = authComplete;
    this.confirm = confirm;
    this.idNumber = idNumber;
    this.name = name;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is false here. The addView below does
    // the attaching and fails when the parent is null.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup. If et_id_number and ll_auth are both missing, the
      // block stops at et_id_number and reports only that ID.
      id = R.id.et_id_number;
      EditText idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.include_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // A view missing inside the title bar include throws from this nested bind, before ll_auth
      // is looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.ll_auth;
      LinearLayout auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.ll_auth_complete;
      LinearLayout authComplete = ViewBindings.findChildViewById(rootView, id);
      if (authComplete == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order. The cast needs a
      // FrameLayout root, or ClassCastException is thrown.
      return new ActivityRealNameBinding((FrameLayout) rootView, auth, authComplete, confirm,
          idNumber, name, binding_titleBar);
    }
    // Converts the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
