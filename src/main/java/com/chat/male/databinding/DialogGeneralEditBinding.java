/*
 * Hands the general edit dialog's root ConstraintLayout to ViewBinding callers; getRoot returns
 * the private rootView field as it currently stands.
 */
package com.chat.male.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogGeneralEditBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
