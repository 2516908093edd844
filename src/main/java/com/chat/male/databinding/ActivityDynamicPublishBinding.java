/*
 * Binds the activity_dynamic_publish layout: a title bar include, a text input, a FrameLayout
 * content area and a RecyclerView. inflate loads the layout detached, adds it to the parent when
 * asked, and hands it to bind. bind resolves the four children in a fixed order. It either builds
 * the binding from them or throws for the first one that is absent.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ActivityDynamicPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView addMediaList;

  private ActivityDynamicPublishBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull AppCompatEditText editContent,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView addMediaList) {
    this.root = root;
    this.titleBar = titleBar;
    this.editContent = editContent;
    this.contentLayout = contentLayout;
    this.addMediaList = addMediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDynamicPublishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as actionbar, et_content, fl_content, rv_add_media. If et_content resolves but
    // fl_content returns null, the break leaves id at R.id.fl_content, and only that name reaches
    // the exception; rv_add_media is never checked.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The included title bar is bound before the remaining lookups run, so a later missing view
      // is found only after this nested bind has been attempted.
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(actionbar);
      id = R.id.et_content;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }
      id = R.id.fl_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.rv_add_media;
      RecyclerView addMediaList = ViewBindings.findChildViewById(rootView, id);
      if (addMediaList == null) {
        break missingId;
      }
      return new ActivityDynamicPublishBinding((ConstraintLayout) rootView, titleBar, editContent,
          contentLayout, addMediaList);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends like
    // ":id/fl_content". An id unknown to the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams for the root
    // element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamic_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
