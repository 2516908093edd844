/*
 * Wraps the item_gift layout, whose root is itself the list view. inflate builds the layout, and
 * bind casts the root so that getRoot and recyclerView return the same object.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chat.male.R;

/**
 * A view binding for a layout whose root is a {@link RecyclerView}.
 */
public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * bind assigns the root itself here rather than searching for a child.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemGiftBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // This bind does no id lookup, so a null root is rejected explicitly. A root that is not a
    // RecyclerView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemGiftBinding((RecyclerView) rootView, recyclerView);
  }
}
