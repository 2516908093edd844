/*
 * Wraps one recommended-user list item and exposes eighteen child views plus the root as typed,
 * non-null fields. inflate builds the tree from item_home_recommend and passes it to bind. bind
 * searches each id in alphabetical order of the id names, from cl_last_location to view_state. It
 * stops at the first one absent and throws an exception naming it. Otherwise it passes all found
 * views to the private constructor in that same order. The constructor assigns them to the public
 * fields, so a caller reads views directly instead of searching.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Use the {@link #inflate} method to inflate the layout and optionally attach it to a parent view.
 */
public final class ItemHomeRecommendBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final ImageFilterView chatIcon;

  @NonNull
  public final BLConstraintLayout chatLayout;

  @NonNull
  public final TextView constellation;

  @NonNull
  public final BLConstraintLayout lastLocationLayout;

  @NonNull
  public final TextView lastLocation;

  @NonNull
  public final TextView lastLocationHint;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLConstraintLayout phoneStateLayout;

  @NonNull
  public final BLImageView phoneIcon;

  @NonNull
  public final BLTextView phoneState;

  @NonNull
  public final ImageFilterView sexIcon;

  @NonNull
  public final TextView sign;

  /**
   * Plain View type, so the layout may put any view class at view_line.
   */
  @NonNull
  public final View line;

  /**
   * Found under view_state. Its declared type means the layout must place a BLView there.
   */
  @NonNull
  public final BLView stateView;

  /**
   * Parameters follow bind's lookup order, not the field order above. Seven are TextView, three
   * are ImageFilterView and three are BLConstraintLayout, so swapping two arguments of the same
   * type still compiles but binds the wrong views.
   */
  private ItemHomeRecommendBinding(@NonNull ConstraintLayout root,
      @NonNull BLConstraintLayout lastLocationLayout,
      @NonNull BLConstraintLayout phoneStateLayout, @NonNull ImageFilterView avatar,
      @NonNull ImageFilterView chatIcon, @NonNull ImageView locationIcon,
      @NonNull BLImageView phoneIcon, @NonNull ImageFilterView sexIcon,
      @NonNull BLConstraintLayout chatLayout, @NonNull TextView age, @NonNull TextView chatText,
      @NonNull TextView constellation, @NonNull TextView lastLocation,
      @NonNull TextView lastLocationHint, @NonNull TextView name,
      @NonNull BLTextView phoneState, @NonNull TextView sign, @NonNull View line,
      @NonNull BLView stateView) {
    this.root = root;
    this.lastLocationLayout = lastLocationLayout;
    this.phoneStateLayout = phoneStateLayout;
    this.avatar = avatar;
    this.chatIcon = chatIcon;
    this.locationIcon = locationIcon;
    this.phoneIcon = phoneIcon;
    this.sexIcon = sexIcon;
    this.chatLayout = chatLayout;
    this.age = age;
    this.chatText = chatText;
    this.constellation = constellation;
    this.lastLocation = lastLocation;
    this.lastLocationHint = lastLocationHint;
    this.name = name;
    this.phoneState = phoneState;
    this.sign = sign;
    this.line = line;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached below when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing id is reported. For example, if both iv_sex and tv_name are absent,
    // the message names iv_sex because it is searched earlier.
    missingId: {
      id = R.id.cl_last_location;
      // findChildViewById infers its return type from this assignment. A view of another class
      // under this id therefore throws ClassCastException here rather than producing null.
      BLConstraintLayout lastLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationLayout == null) {
        break missingId;
      }

      id = R.id.cl_phone_state;
      BLConstraintLayout phoneStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneStateLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageFilterView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      BLImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageFilterView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      // chatLayout, lastLocationLayout and phoneStateLayout are separate BLConstraintLayout
      // children found by their own ids, distinct from the root.
      id = R.id.layout_chat;
      BLConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView constellation = ViewBindings.findChildViewById(rootView, id);
      if (constellation == null) {
        break missingId;
      }

      id = R.id.tv_last_location;
      TextView lastLocation = ViewBindings.findChildViewById(rootView, id);
      if (lastLocation == null) {
        break missingId;
      }

      id = R.id.tv_last_location_hint;
      TextView lastLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_phone_state;
      BLTextView phoneState = ViewBindings.findChildViewById(rootView, id);
      if (phoneState == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // Both view_line and view_state are searched only below the root, so either id on the root
      // itself would count as missing.
      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_state;
      BLView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Adding a view
      // means inserting it in both places at the same position.
      return new ItemHomeRecommendBinding((ConstraintLayout) rootView, lastLocationLayout,
          phoneStateLayout, avatar, chatIcon, locationIcon, phoneIcon, sexIcon, chatLayout, age,
          chatText, constellation, lastLocation, lastLocationHint, name, phoneState, sign, line,
          stateView);
    }
    // id holds the failing id, turned into its full resource name, such as package:id/tv_sign, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
