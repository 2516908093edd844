/*
 * Binds the activity_fast_register layout: an avatar image, a nickname refresh icon, a take-photo
 * icon, a title bar include, an age text, a next-step text, a nickname input and a tips text.
 * inflate loads the layout detached, adds it to a parent on request and passes it to bind. bind
 * resolves the eight children by id in alphabetical order of their ids. The title bar include is
 * therefore checked fourth, not first as in similar bindings. The binding is built only when all
 * are found; otherwise the first missing id is reported.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityFastRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView nickNameFlush;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final BLTextView ageText;

  @NonNull
  public final BLTextView nextStep;

  @NonNull
  public final BLEditText nickNameInput;

  @NonNull
  public final TextView tipsText;

  /**
   * The parameter order here matches bind's lookup order, with titleBar fourth. Since ageText and
   * nextStep share the type BLTextView, swapping them at the call in bind would still compile.
   */
  private ActivityFastRegisterBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView avatar, @NonNull ImageView nickNameFlush,
      @NonNull ImageView takePhoto, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull BLTextView ageText, @NonNull BLTextView nextStep,
      @NonNull BLEditText nickNameInput, @NonNull TextView tipsText) {
    this.root = root;
    this.avatar = avatar;
    this.nickNameFlush = nickNameFlush;
    this.takePhoto = takePhoto;
    this.titleBar = titleBar;
    this.ageText = ageText;
    this.nextStep = nextStep;
    this.nickNameInput = nickNameInput;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFastRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break leaves id at the failed lookup. With iv_avatar present but iv_nick_name_flush
      // missing, the message names iv_nick_name_flush, and top_view and the rest are never
      // checked.
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.iv_nick_name_flush;
      ImageView nickNameFlush = ViewBindings.findChildViewById(rootView, id);
      if (nickNameFlush == null) {
        break missingId;
      }
      id = R.id.iv_take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The top_view include is wrapped by LayoutTitleBarBinding.bind before the remaining four
      // lookups run.
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(topView);
      id = R.id.tv_age;
      BLTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }
      id = R.id.tv_next_step;
      BLTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }
      // The id tv_nick_name resolves to a BLEditText here, so the field is typed as an editable
      // input even though the id starts with tv_.
      id = R.id.tv_nick_name;
      BLEditText nickNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInput == null) {
        break missingId;
      }
      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }
      // The root element of activity_fast_register must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityFastRegisterBinding((ConstraintLayout) rootView, avatar, nickNameFlush,
          takePhoto, titleBar, ageText, nextStep, nickNameInput, tipsText);
    }
    // The resource name comes back as package:id/entry for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFastRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Adding happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fast_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
