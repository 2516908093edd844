/*
 * Wraps a dynamic feed item whose layout embeds three included sub-layouts and a divider view.
 * inflate builds the tree from item_home_dynamic and passes it to bind. bind finds each include's
 * root by its include id and hands that view to the matching nested binding's own bind. That
 * yields a tree of bindings, each reaching only into its own subtree. A missing id, at this level
 * or inside a nested layout, stops binding with a NullPointerException.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

/**
 * Use the {@link #inflate} method to inflate the layout and optionally attach it to a parent view.
 */
public final class ItemHomeDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A separate binding over the include_bottom subtree. Its own fields give access to the views
   * inside that included layout.
   */
  @NonNull
  public final IncludeDynamicItemBottomBinding bottomBinding;

  @NonNull
  public final IncludeDynamicItemContentBinding contentBinding;

  @NonNull
  public final IncludeDynamicUserInfoBinding userInfoBinding;

  /**
   * Typed as plain View, so any view class placed at view_line is accepted.
   */
  @NonNull
  public final View line;

  private ItemHomeDynamicBinding(@NonNull ConstraintLayout root,
      @NonNull IncludeDynamicItemBottomBinding bottomBinding,
      @NonNull IncludeDynamicItemContentBinding contentBinding,
      @NonNull IncludeDynamicUserInfoBinding userInfoBinding, @NonNull View line) {
    this.root = root;
    this.bottomBinding = bottomBinding;
    this.contentBinding = contentBinding;
    this.userInfoBinding = userInfoBinding;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each include is checked in order: bottom, then content, then user info. The nested bind
      // can itself throw a NullPointerException naming an id inside the included layout. That
      // happens before later ids here are tried; for example, a broken bottom include stops
      // binding before include_content is searched.
      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      IncludeDynamicItemBottomBinding bottomBinding;
      if (includeBottom != null) {
        // The included view, not rootView, is passed on, so the nested class searches only below
        // the include's root.
        bottomBinding = IncludeDynamicItemBottomBinding.bind(includeBottom);
      } else {
        break missingId;
      }

      id = R.id.include_content;
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      IncludeDynamicItemContentBinding contentBinding;
      if (includeContent != null) {
        contentBinding = IncludeDynamicItemContentBinding.bind(includeContent);
      } else {
        break missingId;
      }

      id = R.id.include_user_info;
      View includeUserInfo = ViewBindings.findChildViewById(rootView, id);
      IncludeDynamicUserInfoBinding userInfoBinding;
      if (includeUserInfo != null) {
        userInfoBinding = IncludeDynamicUserInfoBinding.bind(includeUserInfo);
      } else {
        break missingId;
      }

      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The three nested bindings are built before the constructor runs, so a failure in any of
      // them leaves no partial binding.
      return new ItemHomeDynamicBinding((ConstraintLayout) rootView, bottomBinding, contentBinding,
          userInfoBinding, line);
    }
    // id holds the last id searched at this level. An error from a nested bind is thrown there
    // instead, with that layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
