/*
 * Gives typed access to the avatar and selection views of the item_daily_recommend layout. inflate
 * builds the view tree and passes its root to bind. bind finds both children by id and wraps them
 * with the root in an immutable binding, and it also accepts a tree inflated elsewhere.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLImageView;

public final class ItemDailyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final BLImageView select;

  private ItemDailyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull BLImageView select) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without adding the view, so a
    // caller passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a failed lookup reports that view: with iv_avatar present and
    // iv_select absent, the message ends with the name of iv_select.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      BLImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new ItemDailyRecommendBinding((ConstraintLayout) rootView, avatar, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
