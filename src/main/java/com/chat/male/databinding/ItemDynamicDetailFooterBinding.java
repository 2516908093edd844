/*
 * Binds the item_dynamic_detail_footer layout to typed fields for an avatar image, a divider, a
 * nickname text and a time text. inflate builds the tree from the layout and hands the root to
 * bind. bind resolves the four children by id and returns a binding that also exposes the root
 * through getRoot.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ItemDynamicDetailFooterBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the public fields refer to views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final AppCompatTextView time;

  private ItemDynamicDetailFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull View line, @NonNull TextView nickName,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.line = line;
    this.nickName = nickName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_detail_footer, parent, false);
    // Attachment is done here rather than by inflate, so parent may be null only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either in a return or in a break that leaves id pointing at the missing view.
    // For example, a layout lacking tvNickName fails after avatar and line were found, and the
    // exception names tvNickName.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemDynamicDetailFooterBinding((ConstraintLayout) rootView, avatar, line, nickName,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
