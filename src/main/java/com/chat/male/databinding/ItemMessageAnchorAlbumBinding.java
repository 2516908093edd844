/*
 * Binds the item_message_anchor_album layout, whose only required child is the image view pic, to
 * a ConstraintLayout root. inflate builds the layout and passes its root to bind, which looks up
 * pic by id before constructing the binding.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ItemMessageAnchorAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView pic;

  private ItemMessageAnchorAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAnchorAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_message_anchor_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAnchorAlbumBinding bind(@NonNull View rootView) {
    int id;
    // If iv_pic is absent, the block is left early and the code after it reports that id;
    // otherwise the root, which must be a ConstraintLayout, is cast and wrapped.
    missingId: {
      id = R.id.iv_pic;
      ImageFilterView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      return new ItemMessageAnchorAlbumBinding((ConstraintLayout) rootView, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
