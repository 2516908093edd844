/*
 * Gives ViewBinding callers the photo select dialog's root LinearLayout by returning the private
 * rootView field from getRoot.
 */
package com.chat.male.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPhotoSelectBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
