/*
 * Holds typed references to the views of activity_dynamic_detail: a ConstraintLayout root, a title
 * bar bound through LayoutTitleBarBinding, and a RecyclerView for the content. inflate builds the
 * layout detached and passes it to bind. bind resolves both children in order and throws with the
 * name of the first ID it cannot find.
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

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * actionBar is bound from the include with ID actionbar, and contentList from rv_content.
   */
  @NonNull
  public final LayoutTitleBarBinding actionBar;

  @NonNull
  public final RecyclerView contentList;

  private ActivityDynamicDetailBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutTitleBarBinding actionBar, @NonNull RecyclerView contentList) {
    this.root = root;
    this.actionBar = actionBar;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent set to false so that bind gets the layout's own
    // root. When attachToParent is true the view is added to parent by hand, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID,
    // and the single error path after the block reports it.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_actionbar = LayoutTitleBarBinding.bind(actionbar);

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityDynamicDetailBinding((ConstraintLayout) rootView, binding_actionbar,
          contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
