/*
 * Binds the activity_personality_tag layout: a title bar include and a TagFlowLayout under a
 * LinearLayout root. inflate creates the layout and calls bind, which finds both children in
 * order. bind wraps the title bar in its own binding and throws, naming the first missing ID, if
 * either child is absent.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityPersonalityTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TagFlowLayout tagFlow;

  /**
   * Private, so construction goes through bind, which has already checked that both children
   * exist.
   */
  private ActivityPersonalityTagBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TagFlowLayout tagFlow) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tagFlow = tagFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. When attachToParent is true, the root is added below instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personality_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalityTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // A view missing inside the title bar include throws from this nested bind, before tag_flow
      // is ever checked.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The tag view must be a TagFlowLayout for the generic lookup to return the declared type.
      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPersonalityTagBinding((LinearLayout) rootView, binding_titleBar, tagFlow);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
