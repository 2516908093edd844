/*
 * Binds the item_publish_media cell: a ConstraintLayout root holding an image pic plus three
 * AppCompatImageView controls, add, delete and play. inflate builds the view tree and delegates to
 * bind, which resolves the four children by id and throws if any is absent, so a binding always
 * carries all four. The binding only stores references; which controls are shown is left to the
 * code that uses it.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ItemPublishMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final ImageFilterView pic;

  @NonNull
  public final AppCompatImageView play;

  private ItemPublishMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView add, @NonNull AppCompatImageView delete,
      @NonNull ImageFilterView pic, @NonNull AppCompatImageView play) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.pic = pic;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root as the return value while the parent still shapes
    // its layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_publish_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishMediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow iv_add, iv_delete, iv_pic, iv_play; the first null breaks out with id set to
    // that view, and that is the id the exception names.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageFilterView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPublishMediaBinding((ConstraintLayout) rootView, add, delete, pic, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
