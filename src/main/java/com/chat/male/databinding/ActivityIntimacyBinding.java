/*
 * Turns an inflated activity_intimacy layout into an object exposing its included title bar
 * binding and its RecyclerView. Either inflate overload produces the root and then defers to bind.
 * bind finds each child by id in order, and when one is absent it throws a NullPointerException
 * carrying that id's resource name instead of returning a partly filled binding.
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

public final class ActivityIntimacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView rcvIntimacy;

  private ActivityIntimacyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull RecyclerView rcvIntimacy) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rcvIntimacy = rcvIntimacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always created unattached. addView is called only when attachToParent is true,
    // and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntimacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found, which getResourceName below turns into a readable entry name.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.rcv_intimacy;
      RecyclerView rcvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntimacy == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityIntimacyBinding((LinearLayout) rootView, binding_includeTitle,
          rcvIntimacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
