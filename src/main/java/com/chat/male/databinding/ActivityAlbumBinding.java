/*
 * Holds typed references to the views of the activity_album layout: a FrameLayout root, a nested
 * title-bar binding, the edit-options row, the album RecyclerView and the cancel and delete
 * buttons. inflate builds the layout and hands it to bind. bind looks up each required child by ID
 * and throws with the resource name of the first ID it cannot find.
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
import com.noober.background.view.BLTextView;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout editOptions;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final BLTextView cancelEditButton;

  @NonNull
  public final BLTextView deletePhotoButton;

  private ActivityAlbumBinding(@NonNull FrameLayout root, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull LinearLayout editOptions, @NonNull RecyclerView albumList,
      @NonNull BLTextView cancelEditButton, @NonNull BLTextView deletePhotoButton) {
    this.root = root;
    this.titleBar = titleBar;
    this.editOptions = editOptions;
    this.albumList = albumList;
    this.cancelEditButton = cancelEditButton;
    this.deletePhotoButton = deletePhotoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent set to false, so that bind receives the
    // layout's own root rather than the parent. Attaching is done by hand afterwards, so passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the ID that was not
    // found, so one error path serves every view.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title bar is bound through its own binding class, whose bind checks that
      // section's children.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.ll_edit_options;
      LinearLayout editOptions = ViewBindings.findChildViewById(rootView, id);
      if (editOptions == null) {
        break missingId;
      }

      id = R.id.rcv_album;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_edit;
      BLTextView cancelEditButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditButton == null) {
        break missingId;
      }

      id = R.id.tv_delete_photo;
      BLTextView deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityAlbumBinding((FrameLayout) rootView, binding_includeTitle, editOptions,
          albumList, cancelEditButton, deletePhotoButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
