/*
 * Binds one album grid cell: a BLFrameLayout holding an add icon, a photo and a selection mark.
 * inflate creates the cell from item_album_list and passes it to bind, which resolves the three
 * children and throws, naming the id, at the first one missing.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLFrameLayout;

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageFilterView ivPhoto;

  @NonNull
  public final ImageView ivSelectMark;

  private ItemAlbumListBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageFilterView ivPhoto, @NonNull ImageView ivSelectMark) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPhoto = ivPhoto;
    this.ivSelectMark = ivSelectMark;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated with attachToRoot false so that inflate returns the cell itself
   * rather than the parent; parent still supplies layout params. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageFilterView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select_mark;
      ImageView ivSelectMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMark == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view's root is not a BLFrameLayout.
      return new ItemAlbumListBinding((BLFrameLayout) rootView, ivAdd, ivPhoto, ivSelectMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
