/*
 * Binds the activity_search_anchor layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. The inflate overloads build the tree and call bind. bind resolves three ids,
 * wraps the included title view in a LayoutTitleBarBinding, and throws naming the first absent id.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;

public final class ActivitySearchAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAnchorId;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final BLTextView tvSearch;

  private ActivitySearchAnchorBinding(@NonNull FrameLayout rootView, @NonNull EditText etAnchorId,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull BLTextView tvSearch) {
    this.rootView = rootView;
    this.etAnchorId = etAnchorId;
    this.includeTitle = includeTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_anchor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAnchorBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first missing id, which is the only one reported.
      id = R.id.et_anchor_id;
      EditText etAnchorId = ViewBindings.findChildViewById(rootView, id);
      if (etAnchorId == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tv_search;
      BLTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivitySearchAnchorBinding((FrameLayout) rootView, etAnchorId,
          binding_includeTitle, tvSearch);
    }
    // For example, a missing tv_search yields a message whose resource name ends in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
