package com.chat.male.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a ScrollView as the root that getRoot returns, the only method that ViewBinding requires.
 */
public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private ScrollView root;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }
}
