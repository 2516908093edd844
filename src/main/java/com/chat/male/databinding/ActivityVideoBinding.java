/*
 * Binds the activity_video layout, a FrameLayout root holding a LinearLayout at img_back and a
 * JzvdStd view at mJC, to two typed fields. inflate passes the inflated root to bind. bind checks
 * img_back before mJC and throws a NullPointerException naming whichever is missing first.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.chat.male.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the view at img_back must be that class or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imgBack;

  /**
   * Typed as JzvdStd, so the view at mJC must be that class.
   */
  @NonNull
  public final JzvdStd mJC;

  private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout imgBack,
      @NonNull JzvdStd mJC) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.mJC = mJC;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mJC;
      JzvdStd mJC = ViewBindings.findChildViewById(rootView, id);
      if (mJC == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is then cast to FrameLayout.
      return new ActivityVideoBinding((FrameLayout) rootView, imgBack, mJC);
    }
    // If both views are absent, the message names img_back, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
