/*
 * Keeps direct references to the bottom row of a list item whose root is a ConstraintLayout: a
 * like container with its icon and count, a view count and a publish time. The static bind method
 * looks up the five children by ID under the given root. It builds an instance only if all are
 * found, and otherwise throws with the first missing ID's resource name.
 */
package com.chat.male.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLTextView;

public final class IncludeDynamicItemBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageView bound from tv_like, even though the ID starts with tv_.
     */
    @NonNull
    public final ImageView likeIcon;

    /**
     * lookCount is bound from tv_look_number and publishTime from tv_publish_time. Both must be
     * BLTextView in the layout, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BLTextView lookCount;

    @NonNull
    public final BLTextView publishTime;

    /**
     * Bound from ll_like. It is the first lookup, so it is the ID reported when the root has none
     * of these children.
     */
    @NonNull
    public final LinearLayout likeLayout;

    /**
     * Bound from tv_like_number. It is a plain TextView, unlike the two BLTextView counters.
     */
    @NonNull
    public final TextView likeCount;

    /**
     * bind passes the arguments in this positional order, which puts the like icon before the
     * counters and the like container near the end.
     */
    private IncludeDynamicItemBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tvLike, @NonNull BLTextView tvLookNumber, @NonNull BLTextView tvPublishTime, @NonNull LinearLayout llLike, @NonNull TextView tvLikeNumber) {
        this.rootView = rootView;
        this.likeIcon = tvLike;
        this.lookCount = tvLookNumber;
        this.publishTime = tvPublishTime;
        this.likeLayout = llLike;
        this.likeCount = tvLikeNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDynamicItemBottomBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a null result falls out of this block it names
        // the view that was not found.
        missingId: {
            id = R.id.ll_like;
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike != null) {
                id = R.id.tv_like;
                ImageView tvLike = ViewBindings.findChildViewById(rootView, id);
                if (tvLike != null) {
                    id = R.id.tv_like_number;
                    TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
                    if (tvLikeNumber != null) {
                        id = R.id.tv_look_number;
                        BLTextView tvLookNumber = ViewBindings.findChildViewById(rootView, id);
                        if (tvLookNumber != null) {
                            id = R.id.tv_publish_time;
                            BLTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
                            if (tvPublishTime != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout, even when all five children exist.
                                return new IncludeDynamicItemBottomBinding((ConstraintLayout) rootView,
                                        tvLike,
                                        tvLookNumber,
                                        tvPublishTime,
                                        llLike,
                                        tvLikeNumber);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
