/*
 * Exposes a BLTextView as the root of a view binding through getRoot, with no child view
 * references.
 */
package com.chat.male.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class ItemPersonalityTagBinding implements ViewBinding {
  @NonNull
  private BLTextView rootView;

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }
}
