/*
 * Exposes a BLLinearLayout root through the ViewBinding getRoot contract; unlike the other
 * bindings, it declares no bind or inflate factory.
 */
package com.chat.male.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

public final class ItemAnchorDetailMenuShowBinding implements ViewBinding {
  @NonNull
  private BLLinearLayout rootView;

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }
}
