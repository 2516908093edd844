/*
 * Binds the activity_edit_info profile-editing layout to public fields: a title bar include, an
 * avatar image, ten row containers, a TagFlowLayout and nine TextViews. inflate loads the layout
 * detached, attaches it to a parent on request and calls bind. bind looks up all 22 children in a
 * fixed order and stops at the first one missing, naming it in the exception. When every lookup
 * succeeds, bind passes the views to the private constructor, which stores them unchanged. Callers
 * reach the root through getRoot and the children through the final fields.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns the BLLinearLayout type so
   * callers need no cast.
   */
  @NonNull
  private final BLLinearLayout root;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final LinearLayout addressRow;

  @NonNull
  public final LinearLayout ageRow;

  @NonNull
  public final LinearLayout emotionRow;

  @NonNull
  public final LinearLayout genderRow;

  @NonNull
  public final LinearLayout heightRow;

  @NonNull
  public final LinearLayout natureRow;

  @NonNull
  public final LinearLayout nickNameRow;

  @NonNull
  public final LinearLayout signRow;

  @NonNull
  public final LinearLayout userIdRow;

  @NonNull
  public final LinearLayout weightRow;

  @NonNull
  public final TagFlowLayout personalityTags;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView emotionText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView weightText;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null as
   * annotated. Ten parameters are LinearLayout and nine are TextView, so swapping two arguments of
   * the same type in bind would still compile but bind the wrong views.
   */
  private ActivityEditInfoBinding(@NonNull BLLinearLayout root,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull ImageFilterView avatar,
      @NonNull LinearLayout addressRow, @NonNull LinearLayout ageRow,
      @NonNull LinearLayout emotionRow, @NonNull LinearLayout genderRow,
      @NonNull LinearLayout heightRow, @NonNull LinearLayout natureRow,
      @NonNull LinearLayout nickNameRow, @NonNull LinearLayout signRow,
      @NonNull LinearLayout userIdRow, @NonNull LinearLayout weightRow,
      @NonNull TagFlowLayout personalityTags, @NonNull TextView addressText,
      @NonNull TextView ageText, @NonNull TextView emotionText, @NonNull TextView genderText,
      @NonNull TextView heightText, @NonNull TextView nickNameText, @NonNull TextView signText,
      @NonNull TextView userIdText, @NonNull TextView weightText) {
    this.root = root;
    this.titleBar = titleBar;
    this.avatar = avatar;
    this.addressRow = addressRow;
    this.ageRow = ageRow;
    this.emotionRow = emotionRow;
    this.genderRow = genderRow;
    this.heightRow = heightRow;
    this.natureRow = natureRow;
    this.nickNameRow = nickNameRow;
    this.signRow = signRow;
    this.userIdRow = userIdRow;
    this.weightRow = weightRow;
    this.personalityTags = personalityTags;
    this.addressText = addressText;
    this.ageText = ageText;
    this.emotionText = emotionText;
    this.genderText = genderText;
    this.heightText = heightText;
    this.nickNameText = nickNameText;
    this.signText = signText;
    this.userIdText = userIdText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-two lookups run inside this block: include_title, iv_avatar, the ten ll_ rows,
    // tag_personality, then the nine tv_ views. If only tv_height is missing, id is R.id.tv_height
    // when the break fires. The exception names tv_height, and tv_nick_name through tv_weight are
    // never checked.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to LayoutTitleBarBinding.bind, so its own
      // children are resolved inside that nested binding.
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(includeTitle);
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      // The ll_ rows, and later the tv_ texts, are looked up in alphabetical order of their id
      // names. Keeping that order makes the first reported missing id predictable.
      id = R.id.ll_address;
      LinearLayout addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }
      id = R.id.ll_age;
      LinearLayout ageRow = ViewBindings.findChildViewById(rootView, id);
      if (ageRow == null) {
        break missingId;
      }
      id = R.id.ll_emotion;
      LinearLayout emotionRow = ViewBindings.findChildViewById(rootView, id);
      if (emotionRow == null) {
        break missingId;
      }
      id = R.id.ll_gender;
      LinearLayout genderRow = ViewBindings.findChildViewById(rootView, id);
      if (genderRow == null) {
        break missingId;
      }
      id = R.id.ll_height;
      LinearLayout heightRow = ViewBindings.findChildViewById(rootView, id);
      if (heightRow == null) {
        break missingId;
      }
      // Unlike the other rows, ll_nature has no paired tv_ lookup; the one non-text holder bound
      // in this method is the TagFlowLayout below.
      id = R.id.ll_nature;
      LinearLayout natureRow = ViewBindings.findChildViewById(rootView, id);
      if (natureRow == null) {
        break missingId;
      }
      id = R.id.ll_nick_name;
      LinearLayout nickNameRow = ViewBindings.findChildViewById(rootView, id);
      if (nickNameRow == null) {
        break missingId;
      }
      id = R.id.ll_sign;
      LinearLayout signRow = ViewBindings.findChildViewById(rootView, id);
      if (signRow == null) {
        break missingId;
      }
      id = R.id.ll_user_id;
      LinearLayout userIdRow = ViewBindings.findChildViewById(rootView, id);
      if (userIdRow == null) {
        break missingId;
      }
      id = R.id.ll_weight;
      LinearLayout weightRow = ViewBindings.findChildViewById(rootView, id);
      if (weightRow == null) {
        break missingId;
      }
      id = R.id.tag_personality;
      TagFlowLayout personalityTags = ViewBindings.findChildViewById(rootView, id);
      if (personalityTags == null) {
        break missingId;
      }
      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.tv_age;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }
      id = R.id.tv_emotion;
      TextView emotionText = ViewBindings.findChildViewById(rootView, id);
      if (emotionText == null) {
        break missingId;
      }
      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }
      id = R.id.tv_height;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }
      id = R.id.tv_nick_name;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }
      // The id tv_person_sign is stored as signText, so the field name and the id differ here.
      id = R.id.tv_person_sign;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }
      id = R.id.tv_user_id;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }
      id = R.id.tv_weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }
      // The cast needs the layout's root element to be a BLLinearLayout or a subclass; any other
      // root throws ClassCastException.
      return new ActivityEditInfoBinding((BLLinearLayout) rootView, titleBar, avatar, addressRow,
          ageRow, emotionRow, genderRow, heightRow, natureRow, nickNameRow, signRow, userIdRow,
          weightRow, personalityTags, addressText, ageText, emotionText, genderText, heightText,
          nickNameText, signText, userIdText, weightText);
    }
    // The message carries the full resource name in package:id/entry form of the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so parent can still provide layout params. An
    // attachToParent of true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
