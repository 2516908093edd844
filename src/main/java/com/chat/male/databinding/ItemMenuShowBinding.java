/*
 * Exposes a BLLinearLayout as the root of a view binding through getRoot and declares no child
 * view references.
 */
package com.chat.male.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

public final class ItemMenuShowBinding implements ViewBinding {
  @NonNull
  private BLLinearLayout rootView;

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }
}
