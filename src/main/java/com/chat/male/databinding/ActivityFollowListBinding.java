/*
 * Binds the activity_follow_list layout to typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks up the title bar include and the
 * RecyclerView by id and fails fast with the missing id's resource name. The constructor is
 * private, so every instance comes from bind with all fields non-null.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class ActivityFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView rcvConcern;

  private ActivityFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull RecyclerView rcvConcern) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rcvConcern = rcvConcern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. Attaching happens
    // separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order, and the first null one jumps past the return with id still set to that
    // view. For example, if include_title exists but rcv_concern does not, id holds
    // R.id.rcv_concern.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.rcv_concern;
      RecyclerView rcvConcern = ViewBindings.findChildViewById(rootView, id);
      if (rcvConcern == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFollowListBinding((LinearLayout) rootView, binding_includeTitle,
          rcvConcern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
