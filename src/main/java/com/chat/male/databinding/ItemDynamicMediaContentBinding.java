/*
 * Exposes the picture view and the video marker image of the item_dynamic_media_content layout as
 * typed fields. inflate creates the layout and passes its root to bind. bind requires iv_pic and
 * iv_video_tag under a ConstraintLayout root before it builds the binding.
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

public final class ItemDynamicMediaContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView pic;

  @NonNull
  public final AppCompatImageView videoTag;

  private ItemDynamicMediaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView pic, @NonNull AppCompatImageView videoTag) {
    this.rootView = rootView;
    this.pic = pic;
    this.videoTag = videoTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only provides layout params; the add below runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_media_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMediaContentBinding bind(@NonNull View rootView) {
    int id;
    // With iv_pic found and iv_video_tag missing, id equals R.id.iv_video_tag at the break, and
    // the exception message names that view.
    missingId: {
      id = R.id.iv_pic;
      ImageFilterView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      AppCompatImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ItemDynamicMediaContentBinding((ConstraintLayout) rootView, pic, videoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
