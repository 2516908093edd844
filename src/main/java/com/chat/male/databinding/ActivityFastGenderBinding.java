/*
 * Binds the activity_fast_gender layout: a title bar include, female and male image views, female
 * and male labels, a next-step button text and a tips text. inflate loads the layout detached,
 * adds it to a parent when asked, and calls bind. bind resolves the seven children in order and
 * builds the binding only when all exist; otherwise it throws for the first missing id.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class ActivityFastGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final BLImageView femaleAvatar;

  @NonNull
  public final BLImageView maleAvatar;

  @NonNull
  public final BLTextView femaleText;

  @NonNull
  public final BLTextView maleText;

  @NonNull
  public final BLTextView nextStep;

  @NonNull
  public final TextView tipsText;

  /**
   * Three parameters are BLTextView and two are BLImageView, so the argument order in bind is
   * checked by the compiler only by type. Swapping femaleText and maleText, for example, would
   * compile and bind the wrong labels.
   */
  private ActivityFastGenderBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull BLImageView femaleAvatar,
      @NonNull BLImageView maleAvatar, @NonNull BLTextView femaleText,
      @NonNull BLTextView maleText, @NonNull BLTextView nextStep, @NonNull TextView tipsText) {
    this.root = root;
    this.titleBar = titleBar;
    this.femaleAvatar = femaleAvatar;
    this.maleAvatar = maleAvatar;
    this.femaleText = femaleText;
    this.maleText = maleText;
    this.nextStep = nextStep;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFastGenderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is include_title, iv_female_avatar, iv_male_avatar, tv_female, tv_male,
    // tv_next_step, tv_tips. A break leaves id at the failed step, so with tv_male missing the
    // message names tv_male and the last two are never checked.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(includeTitle);
      id = R.id.iv_female_avatar;
      BLImageView femaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatar == null) {
        break missingId;
      }
      id = R.id.iv_male_avatar;
      BLImageView maleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (maleAvatar == null) {
        break missingId;
      }
      // The female and male labels and the next-step view are bound as BLTextView, while tv_tips
      // below is a plain TextView. The declared field types must match the layout's classes.
      id = R.id.tv_female;
      BLTextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }
      id = R.id.tv_male;
      BLTextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }
      id = R.id.tv_next_step;
      BLTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }
      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }
      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFastGenderBinding((ConstraintLayout) rootView, titleBar, femaleAvatar,
          maleAvatar, femaleText, maleText, nextStep, tipsText);
    }
    // getResourceName gives the package:id/entry name of the failed lookup for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFastGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fast_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
