/*
 * Keeps direct references to the six children of a contact-details row whose root is a
 * ConstraintLayout: an icon, an arrow image, a divider and three text views. The static bind
 * method finds them by ID under the given root. It builds an instance only when all six are
 * present, and otherwise throws with the first missing ID's resource name.
 */
package com.chat.male.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

public final class IncludeAnchorDetailWechatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from iv_enter.
     */
    @NonNull
    public final AppCompatImageView enterArrow;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView level;

    /**
     * level and name are bound from tv_level and tv_name.
     */
    @NonNull
    public final AppCompatTextView name;

    /**
     * Bound from tv_wechat_num.
     */
    @NonNull
    public final AppCompatTextView wechatNumber;

    /**
     * Declared last, but it is the first constructor argument and the first lookup in bind, from
     * iv_anchor_wechat.
     */
    @NonNull
    public final ImageView wechatIcon;

    /**
     * The positional order here differs from the field order. The call in bind must match it, or
     * views end up in the wrong fields, and only a mismatch between ImageView and
     * AppCompatTextView would fail to compile.
     */
    private IncludeAnchorDetailWechatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnchorWechat, @NonNull AppCompatImageView enterArrow, @NonNull View line, @NonNull AppCompatTextView level, @NonNull AppCompatTextView name, @NonNull AppCompatTextView wechatNumber) {
        this.rootView = rootView;
        this.enterArrow = enterArrow;
        this.line = line;
        this.level = level;
        this.name = name;
        this.wechatNumber = wechatNumber;
        this.wechatIcon = ivAnchorWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAnchorDetailWechatBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_anchor_wechat, iv_enter, line, tv_level, tv_name,
        // tv_wechat_num. For example, if iv_enter and tv_name are both absent, the chain stops at
        // iv_enter, and only that ID is named in the exception.
        missingId: {
            id = R.id.iv_anchor_wechat;
            ImageView ivAnchorWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorWechat != null) {
                id = R.id.iv_enter;
                AppCompatImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
                if (ivEnter != null) {
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, id);
                    if (line != null) {
                        id = R.id.tv_level;
                        AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
                        if (tvLevel != null) {
                            id = R.id.tv_name;
                            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
                            if (tvName != null) {
                                id = R.id.tv_wechat_num;
                                AppCompatTextView tvWechatNum = ViewBindings.findChildViewById(rootView, id);
                                if (tvWechatNum != null) {
                                    // The cast throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new IncludeAnchorDetailWechatBinding((ConstraintLayout) rootView,
                                            ivAnchorWechat,
                                            ivEnter,
                                            line,
                                            tvLevel,
                                            tvName,
                                            tvWechatNum);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Runs only after a failed lookup, when id still holds the ID that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
