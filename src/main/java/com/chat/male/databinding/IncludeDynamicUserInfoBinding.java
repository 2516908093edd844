/*
 * Binds the views of an already inflated user-info header so callers can reach them as typed final
 * fields instead of repeated id lookups. The static bind method is the only way in. It resolves
 * each required child in a fixed order, binds the nested certification block through
 * IncludeCertificationBinding, and passes everything to the private constructor. There is no
 * inflate method, so the caller must supply a view that already holds this layout and whose root
 * is a ConstraintLayout.
 */
package com.chat.male.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;

public final class IncludeDynamicUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included certification block; its own views are resolved by
   * IncludeCertificationBinding.bind rather than here.
   */
  @NonNull
  public final IncludeCertificationBinding includeCertification;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final BLTextView tvChat;

  @NonNull
  public final AppCompatTextView tvConstellation;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewLine;

  private IncludeDynamicUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCertificationBinding includeCertification,
      @NonNull ImageFilterView ivAvatar, @NonNull AppCompatTextView tvAge,
      @NonNull BLTextView tvChat, @NonNull AppCompatTextView tvConstellation,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.includeCertification = includeCertification;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvChat = tvChat;
    this.tvConstellation = tvConstellation;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stores the id being tried in id before each lookup so the failure path can name it. The first
   * null lookup breaks out of the labeled block and throws, so either every field is set or no
   * binding is returned.
   */
  @NonNull
  public static IncludeDynamicUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_certification;
      View includeCertification = ViewBindings.findChildViewById(rootView, id);
      if (includeCertification == null) {
          break missingId;
      }
      // The nested bind runs before the remaining lookups here, so any failure it raises surfaces
      // before the avatar and text views are checked.
      IncludeCertificationBinding binding_includeCertification = IncludeCertificationBinding.bind(includeCertification);

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      BLTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      AppCompatTextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when every child id was found.
      return new IncludeDynamicUserInfoBinding((ConstraintLayout) rootView,
          binding_includeCertification, ivAvatar, tvAge, tvChat, tvConstellation, tvDelete, tvName,
          viewLine);
    }
    // Reached only through a break, so id still holds the last id tried. getResourceName turns it
    // into the package:type/entry form, for example com.chat.male:id/tv_age when the age text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
