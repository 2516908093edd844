/*
 * Binds the activity_report_anchor layout, which has a ConstraintLayout root, to typed fields. The
 * inflate overloads create the tree and pass its root to bind. bind resolves five ids in order,
 * starting with actionbar, which it wraps in a LayoutTitleBarBinding. Construction happens only
 * once all five ids are found.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLFrameLayout;

public final class ActivityReportAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding actionbar;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final BLFrameLayout flContent;

  @NonNull
  public final RecyclerView rvAddMedia;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityReportAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding actionbar, @NonNull AppCompatEditText etContent,
      @NonNull BLFrameLayout flContent, @NonNull RecyclerView rvAddMedia,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.etContent = etContent;
    this.flContent = flContent;
    this.rvAddMedia = rvAddMedia;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a container and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_report_anchor, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportAnchorBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.actionbar;
      // actionbar is checked first. If it is missing, the message names it even when later ids are
      // also absent.
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The included view is wrapped before et_content and the remaining ids are resolved.
      LayoutTitleBarBinding binding_actionbar = LayoutTitleBarBinding.bind(actionbar);

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      BLFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rv_add_media;
      RecyclerView rvAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvAddMedia == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityReportAnchorBinding((ConstraintLayout) rootView, binding_actionbar,
          etContent, flContent, rvAddMedia, tvTitle);
    }
    // Example: with rv_add_media absent, id still equals R.id.rv_add_media here, and the message
    // shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
