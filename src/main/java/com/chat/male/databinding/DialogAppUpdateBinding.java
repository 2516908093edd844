/*
 * Exposes the app update dialog's root LinearLayout to ViewBinding callers, with getRoot returning
 * the private rootView field unchanged.
 */
package com.chat.male.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
