/*
 * Types the age selection dialog's root as BLConstraintLayout, so getRoot hands callers that
 * subclass from the private rootView field without a cast.
 */
package com.chat.male.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

public final class DialogSelectAgeBinding implements ViewBinding {
  @NonNull
  private BLConstraintLayout rootView;

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }
}
