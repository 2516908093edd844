/*
 * Keeps direct references to the content area of a list item whose root is a ConstraintLayout. The
 * area holds a single-picture view, a video marker image, a RecyclerView for several media, a
 * Space and a text view. The static bind method finds all five by ID under the given root. It
 * builds an instance only when every lookup succeeds, and otherwise throws with the first missing
 * ID's resource name. No visibility, images or adapter are set here.
 */
package com.chat.male.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class IncludeDynamicItemContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView content;

    /**
     * Bound from rv_media. bind only finds it and sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView mediaList;

    /**
     * An ImageFilterView from iv_single_pic. The layout must use that class, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageFilterView singlePic;

    /**
     * An android.widget.Space bound from space. It is required like the others, so removing it
     * from the layout makes bind throw.
     */
    @NonNull
    public final Space spacer;

    /**
     * Bound from iv_video_tag.
     */
    @NonNull
    public final AppCompatImageView videoTag;

    /**
     * bind passes the views in the order they are looked up, which differs from the field
     * declaration order. Since all five types differ, a swapped argument here fails to compile.
     */
    private IncludeDynamicItemContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivSinglePic, @NonNull AppCompatImageView ivVideoTag, @NonNull RecyclerView rvMedia, @NonNull Space space, @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.singlePic = ivSinglePic;
        this.videoTag = ivVideoTag;
        this.mediaList = rvMedia;
        this.spacer = space;
        this.content = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDynamicItemContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_single_pic, iv_video_tag, rv_media, space, tv_content. For
        // example, with only tv_content missing, the first four checks pass, the last returns
        // null, and id still holds R.id.tv_content for the message.
        missingId: {
            id = R.id.iv_single_pic;
            ImageFilterView ivSinglePic = ViewBindings.findChildViewById(rootView, id);
            if (ivSinglePic != null) {
                id = R.id.iv_video_tag;
                AppCompatImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
                if (ivVideoTag != null) {
                    id = R.id.rv_media;
                    RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
                    if (rvMedia != null) {
                        id = R.id.space;
                        Space space = ViewBindings.findChildViewById(rootView, id);
                        if (space != null) {
                            id = R.id.tv_content;
                            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                            if (tvContent != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout.
                                return new IncludeDynamicItemContentBinding((ConstraintLayout) rootView,
                                        ivSinglePic,
                                        ivVideoTag,
                                        rvMedia,
                                        space,
                                        tvContent);
                            }
                        }
                    }
                }
            }
            // Reached only when a nested null check failed, never after the return above.
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
