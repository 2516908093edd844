/*
 * Gives ViewBinding callers this dialog's root ConstraintLayout; getRoot hands back the private
 * rootView field exactly as it is stored.
 */
package com.chat.male.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCloaseRecommendBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
