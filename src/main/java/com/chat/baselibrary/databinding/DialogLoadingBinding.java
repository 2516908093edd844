/*
 * Implements ViewBinding by returning its rootView field from getRoot, typed as ConstraintLayout
 * so callers need no cast.
 */
package com.chat.baselibrary.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
