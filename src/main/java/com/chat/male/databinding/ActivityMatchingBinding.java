/*
 * Wraps the views of the activity_matching layout so callers reach them as typed fields instead of
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * the six required children, throws if any is absent, and stores them alongside the
 * ConstraintLayout root that getRoot returns.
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
import com.noober.background.view.BLTextView;

public final class ActivityMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final View avatarBackground;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final BLTextView match;

  @NonNull
  public final TextView matchTips;

  /**
   * Private, so every instance comes from bind, which has already confirmed that no argument is
   * null.
   */
  private ActivityMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull View avatarBackground, @NonNull ImageView back,
      @NonNull ImageView background, @NonNull BLTextView match, @NonNull TextView matchTips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBackground = avatarBackground;
    this.back = back;
    this.background = background;
    this.match = match;
    this.matchTips = matchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is always false here. Attaching
    // happens below with addView, so bind sees the same root either way. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing.
    // Lookups stop at the first absent view: if both iv_back and tv_match are missing, only
    // iv_back is reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_match;
      BLTextView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.tv_match_tips;
      TextView matchTips = ViewBindings.findChildViewById(rootView, id);
      if (matchTips == null) {
        break missingId;
      }

      id = R.id.view_avatar_bg;
      View avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityMatchingBinding((ConstraintLayout) rootView, avatar, avatarBackground,
          back, background, match, matchTips);
    }
    // Turns the numeric ID into its readable resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
