/*
 * Wraps a layout whose root is itself a BLTextView, so no child lookup is done. The root and label
 * fields refer to the same view object.
 */
package com.chat.male.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class IncludeCertificationBinding implements ViewBinding {
    @NonNull
    private final BLTextView rootView;

    @NonNull
    public final BLTextView label;

    private IncludeCertificationBinding(@NonNull BLTextView rootView, @NonNull BLTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCertificationBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with a
        // NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        BLTextView blTextView = (BLTextView) rootView;
        return new IncludeCertificationBinding(blTextView, blTextView);
    }
}
