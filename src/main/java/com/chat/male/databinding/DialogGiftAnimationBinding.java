/*
 * Exposes the gift animation dialog's root FrameLayout to ViewBinding callers by returning the
 * private rootView field from getRoot.
 */
package com.chat.male.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogGiftAnimationBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
