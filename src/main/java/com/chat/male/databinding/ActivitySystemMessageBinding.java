/*
 * Binds the activity_system_message layout, whose root is a ConstraintLayout, so nine required
 * child views, including a nested ConstraintLayout and a RecyclerView, are exposed as typed final
 * fields. inflate inflates the layout and hands the root to bind. bind looks up each id under that
 * root in a fixed order, and the first null result stops it with a NullPointerException naming
 * that id. Otherwise it builds the binding through the private constructor.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ActivitySystemMessageBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind after all lookups pass; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgMsgTop;

  /**
   * A ConstraintLayout child of the root; the other ids are searched from the root, not from
   * inside this view.
   */
  @NonNull
  public final ConstraintLayout clSysMsgTop;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvTitle;

  @NonNull
  public final ImageView imvTopRight;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view at iv_bg_transform must be that
   * class or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBgTransform;

  /**
   * The binding only locates this RecyclerView; it sets no adapter or layout manager, so the
   * caller must.
   */
  @NonNull
  public final RecyclerView rvSysMsg;

  @NonNull
  public final TextView tvSysMsgRemind;

  /**
   * Looked up only under this binding's own root, so the same id name used in another layout does
   * not clash.
   */
  @NonNull
  public final TextView tvTitle;

  private ActivitySystemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View bgMsgTop,
      @NonNull ConstraintLayout clSysMsgTop, @NonNull ImageView imvBack, @NonNull ImageView imvTitle,
      @NonNull ImageView imvTopRight, @NonNull AppCompatImageView ivBgTransform,
      @NonNull RecyclerView rvSysMsg, @NonNull TextView tvSysMsgRemind,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgMsgTop = bgMsgTop;
    this.clSysMsgTop = clSysMsgTop;
    this.imvBack = imvBack;
    this.imvTitle = imvTitle;
    this.imvTopRight = imvTopRight;
    this.ivBgTransform = ivBgTransform;
    this.rvSysMsg = rvSysMsg;
    this.tvSysMsgRemind = tvSysMsgRemind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root is returned detached.
   */
  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because attachment is done here by
   * addView rather than by the inflater.
   */
  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order sets which id is reported. Example: if bg_msg_top is present but
   * cl_sys_msg_top is missing, the break leaves id at cl_sys_msg_top and the message names it.
   */
  @NonNull
  public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_msg_top;
      View bgMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgMsgTop == null) {
        break missingId;
      }

      id = R.id.cl_sys_msg_top;
      ConstraintLayout clSysMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (clSysMsgTop == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_title;
      ImageView imvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvTitle == null) {
        break missingId;
      }

      id = R.id.imv_top_right;
      ImageView imvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (imvTopRight == null) {
        break missingId;
      }

      id = R.id.iv_bg_transform;
      AppCompatImageView ivBgTransform = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTransform == null) {
        break missingId;
      }

      id = R.id.rv_sys_msg;
      RecyclerView rvSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvSysMsg == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg_remind;
      TextView tvSysMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsgRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ActivitySystemMessageBinding((ConstraintLayout) rootView, bgMsgTop, clSysMsgTop,
          imvBack, imvTitle, imvTopRight, ivBgTransform, rvSysMsg, tvSysMsgRemind, tvTitle);
    }
    // getResourceName converts the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
