/*
 * Keeps direct references to the children of a video section whose root is a ConstraintLayout: a
 * cover image, a divider view, a RecyclerView for the video list and a text view. The static bind
 * method looks up the four children by ID under the given root. It passes them to the private
 * constructor if all are present, and otherwise throws with the resource name of the first missing
 * ID.
 */
package com.chat.male.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class IncludeAnchorDetailVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final AppCompatTextView dynamicText;

    @NonNull
    public final View line;

    /**
     * bind only locates this RecyclerView under rv_video; it sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView videoList;

    /**
     * bind passes the arguments in this positional order. The ImageView from iv_anchor_video is
     * stored as cover, and the text view from tv_dynamic as dynamicText.
     */
    private IncludeAnchorDetailVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnchorVideo, @NonNull View line, @NonNull RecyclerView videoList, @NonNull AppCompatTextView tvDynamic) {
        this.rootView = rootView;
        this.cover = ivAnchorVideo;
        this.line = line;
        this.videoList = videoList;
        this.dynamicText = tvDynamic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAnchorDetailVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id. A null result falls through to the code after
        // this block, which reports that ID.
        missingId: {
            id = R.id.iv_anchor_video;
            ImageView ivAnchorVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorVideo != null) {
                id = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line != null) {
                    id = R.id.rv_video;
                    RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
                    if (videoList != null) {
                        id = R.id.tv_dynamic;
                        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout.
                            return new IncludeAnchorDetailVideoBinding((ConstraintLayout) rootView,
                                    ivAnchorVideo,
                                    line,
                                    videoList,
                                    textView);
                        }
                    }
                }
            }
            break missingId;
        }
        // Runs only when a lookup returned null. getResourceName turns the ID into a readable name
        // for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
