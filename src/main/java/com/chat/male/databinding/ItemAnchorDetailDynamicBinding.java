/*
 * Binds the item_anchor_detail_dynamic layout: a media image, a video icon and a content text view
 * inside a ConstraintLayout. inflate builds the view and passes it to bind. bind checks the three
 * children in order and either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ItemAnchorDetailDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivContentMedia;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatTextView tvContentText;

  private ItemAnchorDetailDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivContentMedia, @NonNull AppCompatImageView ivVideo,
      @NonNull AppCompatTextView tvContentText) {
    this.rootView = rootView;
    this.ivContentMedia = ivContentMedia;
    this.ivVideo = ivVideo;
    this.tvContentText = tvContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand makes the returned binding
    // wrap the item root, not parent. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_anchor_detail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_content_media and iv_video in the same order as ItemAnchorDetailVideoBinding, then
   * tv_content_text. If only the text view is missing, the exception names tv_content_text after
   * two successful lookups.
   */
  @NonNull
  public static ItemAnchorDetailDynamicBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_content_text;
      AppCompatTextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      return new ItemAnchorDetailDynamicBinding((ConstraintLayout) rootView, ivContentMedia, ivVideo,
          tvContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
