/*
 * Binds the item_anchor_detail_video layout, a ConstraintLayout holding a media image and a video
 * icon. inflate creates the view from the layout and passes it to bind, which requires both
 * children and builds the binding only when both are found.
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

public final class ItemAnchorDetailVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivContentMedia;

  @NonNull
  public final AppCompatImageView ivVideo;

  private ItemAnchorDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivContentMedia, @NonNull AppCompatImageView ivVideo) {
    this.rootView = rootView;
    this.ivContentMedia = ivContentMedia;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned root as the item view. parent only supplies layout
    // params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.item_anchor_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorDetailVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_content_media;
      ImageFilterView ivContentMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivContentMedia == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      return new ItemAnchorDetailVideoBinding((ConstraintLayout) rootView, ivContentMedia, ivVideo);
    }
    // If iv_content_media is absent, the second lookup never runs and the message names
    // iv_content_media; iv_video can be reported only once the first lookup has succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
