/*
 * Binds the activity_task_center layout, a LinearLayout root with an included title bar and a
 * RecyclerView, to two typed fields. inflate builds the view tree and passes the root to bind.
 * bind checks include_title before rcv_task and throws a NullPointerException naming the first id
 * that is missing.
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

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the LayoutTitleBarBinding built from the view at include_title, not the raw included
   * view.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  /**
   * The binding only locates this RecyclerView; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rcvTask;

  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull RecyclerView rcvTask) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rcvTask = rcvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the include before rcv_task is checked, so a missing include_title is reported even
      // when rcv_task is also absent.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.rcv_task;
      RecyclerView rcvTask = ViewBindings.findChildViewById(rootView, id);
      if (rcvTask == null) {
        break missingId;
      }

      return new ActivityTaskCenterBinding((LinearLayout) rootView, binding_includeTitle, rcvTask);
    }
    // id holds whichever lookup broke out, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
