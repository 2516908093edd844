/*
 * Binds the activity_search_anchor_detail layout, which has a FrameLayout root, to typed fields.
 * The inflate overloads create the tree and pass the root to bind. bind resolves the included
 * title first and wraps it in LayoutTitleBarBinding, then finds llEmpty, llSearching and
 * rcvAnchor. It builds an instance only when all four ids are found and the root is a FrameLayout.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ActivitySearchAnchorDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearching;

  @NonNull
  public final RecyclerView rcvAnchor;

  private ActivitySearchAnchorDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearching, @NonNull RecyclerView rcvAnchor) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llEmpty = llEmpty;
    this.llSearching = llSearching;
    this.rcvAnchor = rcvAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAnchorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAnchorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_search_anchor_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAnchorDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The first absent id in this order ends the search and is the only one named.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_searching;
      LinearLayout llSearching = ViewBindings.findChildViewById(rootView, id);
      if (llSearching == null) {
        break missingId;
      }

      id = R.id.rcv_anchor;
      RecyclerView rcvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rcvAnchor == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ActivitySearchAnchorDetailBinding((FrameLayout) rootView, binding_includeTitle,
          llEmpty, llSearching, rcvAnchor);
    }
    // For example, with ll_searching missing, the message carries its full resource name, ending
    // in id/ll_searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
