/*
 * Binds the activity_fans_list layout, which has a LinearLayout root holding a title bar include
 * and a RecyclerView. inflate loads it detached, optionally adds it to a parent, and passes it to
 * bind. bind resolves both children or throws for the missing one.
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

public final class ActivityFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView fansList;

  private ActivityFansListBinding(@NonNull LinearLayout root, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull RecyclerView fansList) {
    this.root = root;
    this.titleBar = titleBar;
    this.fansList = fansList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFansListBinding bind(@NonNull View rootView) {
    int id;
    // include_title is checked before rcv_fans, so when both are absent only include_title is
    // reported.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(includeTitle);
      id = R.id.rcv_fans;
      RecyclerView fansList = ViewBindings.findChildViewById(rootView, id);
      if (fansList == null) {
        break missingId;
      }
      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new ActivityFansListBinding((LinearLayout) rootView, titleBar, fansList);
    }
    // id still holds the lookup that failed, so its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps adding under the attachToParent flag, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
