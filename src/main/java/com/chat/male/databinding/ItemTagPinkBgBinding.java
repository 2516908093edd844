/*
 * Keeps a BLTextView as the whole root view and exposes that field through getRoot, as ViewBinding
 * requires.
 */
package com.chat.male.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class ItemTagPinkBgBinding implements ViewBinding {
  @NonNull
  private BLTextView rootView;

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }
}
