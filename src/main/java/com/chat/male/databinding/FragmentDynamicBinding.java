/*
 * Turns the fragment_dynamic layout into an object with one typed final field for each of seven
 * child views, so callers need no findViewById calls of their own. inflate builds the view tree
 * and passes its root to bind, or callers pass an existing tree to bind directly. bind looks up
 * every child id in a fixed order and builds the binding only when all seven are found, otherwise
 * it throws. The private constructor only stores what bind found.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clNewMessage;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivPublish;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final AppCompatTextView tvNewMessage;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clNewMessage, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivPublish, @NonNull RecyclerView rvDynamic,
      @NonNull SmartRefreshLayout srLayout, @NonNull AppCompatTextView tvNewMessage,
      @NonNull AppCompatTextView tvPageTitle) {
    this.rootView = rootView;
    this.clNewMessage = clNewMessage;
    this.ivAvatar = ivAvatar;
    this.ivPublish = ivPublish;
    this.rvDynamic = rvDynamic;
    this.srLayout = srLayout;
    this.tvNewMessage = tvNewMessage;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, while
    // a non-null parent still supplies its LayoutParams; bind therefore always gets that root.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    // parent is nullable, but when attachToParent is true it must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cl_new_message;
      BLConstraintLayout clNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (clNewMessage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageFilterView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      AppCompatTextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentDynamicBinding((ConstraintLayout) rootView, clNewMessage, ivAvatar,
          ivPublish, rvDynamic, srLayout, tvNewMessage, tvPageTitle);
    }
    // id still holds the id whose lookup broke out, e.g. with iv_avatar absent it is
    // R.id.iv_avatar and the message ends with that id's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
