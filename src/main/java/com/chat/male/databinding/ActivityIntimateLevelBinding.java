/*
 * Maps the activity_intimate_level layout onto 23 typed public fields: two avatar and
 * avatar-background pairs, close and like buttons, a level list, spacers, text views and
 * background views. inflate produces the view tree without attaching it, optionally adds it to a
 * parent, and calls bind. bind resolves 23 ids one after another and stops at the first missing
 * one with a NullPointerException naming it. Several field names differ from their views' ids, so
 * the constructor argument order is what ties each view to its field.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ActivityIntimateLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cl_avatar; the field and id names differ, so search by id when editing the
   * layout.
   */
  @NonNull
  public final ConstraintLayout avatarLayout;

  /**
   * anchorAvatar comes from iv_avatar_anchor and anchorAvatarBg from iv_avatar_anchor_bg. Both are
   * ImageFilterView, so swapping them in the constructor call would compile and bind the wrong
   * views.
   */
  @NonNull
  public final ImageFilterView anchorAvatar;

  @NonNull
  public final ImageFilterView anchorAvatarBg;

  @NonNull
  public final ImageFilterView userAvatar;

  @NonNull
  public final ImageFilterView userAvatarBg;

  /**
   * closeButton and likeButton are bound from iv_close and iv_like respectively.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView likeButton;

  /**
   * Bound from R.id.rv_level.
   */
  @NonNull
  public final RecyclerView levelList;

  /**
   * space and spaceBottom come from ids space and space_bottom. They draw nothing but must still
   * exist for bind to succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceBottom;

  /**
   * The text fields map to tv_ ids: firstContent to tv_first_content, intimacyNum to
   * tv_intimacy_num, levelText to tv_level, levelTitle to tv_level_title, and so on.
   */
  @NonNull
  public final AppCompatTextView firstContent;

  @NonNull
  public final AppCompatTextView intimacyNum;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final BLTextView levelTitle;

  @NonNull
  public final AppCompatTextView secondContent;

  @NonNull
  public final BLTextView tipsFirst;

  @NonNull
  public final BLTextView tipsSecond;

  @NonNull
  public final BLTextView upLevelTitle;

  /**
   * viewBg is the only plain View. levelBg, levelBgBottom, rvBg and upLevelBg come from
   * view_bg_level, view_bg_level_bottom, view_rv_bg and view_up_level_bg.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final BLView levelBg;

  @NonNull
  public final BLView levelBgBottom;

  @NonNull
  public final BLView rvBg;

  @NonNull
  public final BLView upLevelBg;

  /**
   * Parameters are positional and many share a type: four ImageFilterView, four AppCompatTextView,
   * four BLTextView, four BLView, two Space and two AppCompatImageView. Their order must match the
   * call in bind exactly.
   */
  private ActivityIntimateLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ImageFilterView anchorAvatar,
      @NonNull ImageFilterView anchorAvatarBg, @NonNull ImageFilterView userAvatar,
      @NonNull ImageFilterView userAvatarBg, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView likeButton, @NonNull RecyclerView levelList,
      @NonNull Space space, @NonNull Space spaceBottom, @NonNull AppCompatTextView firstContent,
      @NonNull AppCompatTextView intimacyNum, @NonNull AppCompatTextView levelText,
      @NonNull BLTextView levelTitle, @NonNull AppCompatTextView secondContent,
      @NonNull BLTextView tipsFirst, @NonNull BLTextView tipsSecond,
      @NonNull BLTextView upLevelTitle, @NonNull View viewBg, @NonNull BLView levelBg,
      @NonNull BLView levelBgBottom, @NonNull BLView rvBg, @NonNull BLView upLevelBg) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.anchorAvatar = anchorAvatar;
    this.anchorAvatarBg = anchorAvatarBg;
    this.userAvatar = userAvatar;
    this.userAvatarBg = userAvatarBg;
    this.closeButton = closeButton;
    this.likeButton = likeButton;
    this.levelList = levelList;
    this.space = space;
    this.spaceBottom = spaceBottom;
    this.firstContent = firstContent;
    this.intimacyNum = intimacyNum;
    this.levelText = levelText;
    this.levelTitle = levelTitle;
    this.secondContent = secondContent;
    this.tipsFirst = tipsFirst;
    this.tipsSecond = tipsSecond;
    this.upLevelTitle = upLevelTitle;
    this.viewBg = viewBg;
    this.levelBg = levelBg;
    this.levelBgBottom = levelBgBottom;
    this.rvBg = rvBg;
    this.upLevelBg = upLevelBg;
  }

  /**
   * Returns the view bind received, already narrowed to ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntimateLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntimateLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_intimate_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntimateLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the 23 lookups sets id first, so a break leaves id at the first absent view. For
    // example, if everything through tv_level exists but tv_level_title is missing, the exception
    // names R.id.tv_level_title and none of the later ids are checked.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_anchor;
      ImageFilterView ivAvatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar_anchor_bg;
      ImageFilterView ivAvatarAnchorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAnchorBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar_user;
      ImageFilterView ivAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar_user_bg;
      ImageFilterView ivAvatarUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarUserBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_first_content;
      AppCompatTextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_num;
      AppCompatTextView tvIntimacyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyNum == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      BLTextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      AppCompatTextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_first;
      BLTextView tvTipsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFirst == null) {
        break missingId;
      }

      id = R.id.tv_tips_second;
      BLTextView tvTipsSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSecond == null) {
        break missingId;
      }

      id = R.id.tv_up_level_title;
      BLTextView tvUpLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLevelTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg is requested as a plain View, so any widget type with this id satisfies it. The
      // typed lookups around it throw ClassCastException at the assignment if a view with their id
      // has another type.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_level;
      BLView viewBgLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLevel == null) {
        break missingId;
      }

      id = R.id.view_bg_level_bottom;
      BLView viewBgLevelBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLevelBottom == null) {
        break missingId;
      }

      id = R.id.view_rv_bg;
      BLView viewRvBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRvBg == null) {
        break missingId;
      }

      id = R.id.view_up_level_bg;
      BLView viewUpLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (viewUpLevelBg == null) {
        break missingId;
      }

      // Argument order here mirrors the constructor's parameter list. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ActivityIntimateLevelBinding((ConstraintLayout) rootView, clAvatar, ivAvatarAnchor,
          ivAvatarAnchorBg, ivAvatarUser, ivAvatarUserBg, ivClose, ivLike, rvLevel, space,
          spaceBottom, tvFirstContent, tvIntimacyNum, tvLevel, tvLevelTitle, tvSecondContent,
          tvTipsFirst, tvTipsSecond, tvUpLevelTitle, viewBg, viewBgLevel, viewBgLevelBottom,
          viewRvBg, viewUpLevelBg);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
