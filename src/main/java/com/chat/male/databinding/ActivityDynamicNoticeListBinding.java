/*
 * Binds the activity_dynamic_notice_list layout to typed fields. inflate loads the layout without
 * attaching it, adds it to a parent on request, and passes the root to bind. bind resolves the
 * title bar include and the RecyclerView by id, and wraps the include with
 * LayoutTitleBarBinding.bind. The private constructor only stores what bind found.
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

public final class ActivityDynamicNoticeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView likeList;

  private ActivityDynamicNoticeListBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull RecyclerView likeList) {
    this.root = root;
    this.titleBar = titleBar;
    this.likeList = likeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDynamicNoticeListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id being searched.
    // The code after the block therefore names exactly the first missing view, so reordering
    // lookups changes which id is reported.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(actionbar);
      id = R.id.rv_like;
      RecyclerView likeList = ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }
      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityDynamicNoticeListBinding((ConstraintLayout) rootView, titleBar, likeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDynamicNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while adding stays under
    // this method's control. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dynamic_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
