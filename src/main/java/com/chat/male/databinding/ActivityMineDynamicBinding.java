/*
 * Binds the activity_mine_dynamic layout: a title bar include, a tips image and a RecyclerView
 * under a ConstraintLayout root. inflate builds the layout and calls bind. bind resolves the three
 * IDs in turn, wraps the title bar in its own binding, and throws naming the first ID it cannot
 * find.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLImageView;

public final class ActivityMineDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dynamicList;

  /**
   * A nested binding built from the view at actionbar, giving typed access to the title bar's
   * inner views.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final BLImageView tips;

  private ActivityMineDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dynamicList, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull BLImageView tips) {
    this.rootView = rootView;
    this.dynamicList = dynamicList;
    this.titleBar = titleBar;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; the optional addView below does the attaching, so
    // the returned root is the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_mine_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's title bar is looked up under actionbar, whereas the other layouts here use
      // include_title. The ID in the XML must match this one.
      id = R.id.actionbar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the title bar throws from
      // LayoutTitleBarBinding before iv_tips is checked.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.iv_tips;
      BLImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.rv_mine_dynamic;
      RecyclerView dynamicList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicList == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type raises ClassCastException.
      return new ActivityMineDynamicBinding((ConstraintLayout) rootView, dynamicList,
          binding_titleBar, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
