/*
 * Keeps direct references to four child views of a tag section whose root is a ConstraintLayout,
 * so callers need not look them up again. The private constructor can only be reached through the
 * static bind method. bind looks up each child by ID under the given root. It then either builds
 * an instance from all four or throws, naming the first ID it could not find.
 */
package com.chat.male.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class IncludeAnchorDetailTagsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final TagFlowLayout tagFlow;

    @NonNull
    public final AppCompatTextView tagText;

    /**
     * bind passes the arguments in this positional order, which differs from the field declaration
     * order. The ImageView found under iv_tag is stored as tagIcon, and the text view under tv_tag
     * as tagText.
     */
    private IncludeAnchorDetailTagsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag, @NonNull View line, @NonNull TagFlowLayout tagFlow, @NonNull AppCompatTextView tagText) {
        this.rootView = rootView;
        this.line = line;
        this.tagIcon = ivTag;
        this.tagFlow = tagFlow;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAnchorDetailTagsBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup. When a lookup returns null, id still holds that
        // view's ID, and the code after this labeled block can name it in the exception.
        missingId: {
            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag != null) {
                id = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line != null) {
                    id = R.id.tag_flow;
                    TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
                    if (tagFlow != null) {
                        id = R.id.tv_tag;
                        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout, even when all four children were found.
                            return new IncludeAnchorDetailTagsBinding((ConstraintLayout) rootView,
                                    ivTag,
                                    line,
                                    tagFlow,
                                    textView);
                        }
                    }
                }
            }
            // Reached only when one of the nested checks failed, so id names the missing view.
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
