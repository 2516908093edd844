/*
 * Resolves a dimension resource to a pixel float through the Resources of the application that
 * Utils.getApp() returns. The private constructor leaves INSTANCE as the only instance.
 */
package com.chat.baselibrary.utils;

import androidx.annotation.DimenRes;

import com.blankj.utilcode.util.Utils;

public final class DimensionUtils {

    public static final DimensionUtils INSTANCE = new DimensionUtils();

    public final float getDimension(@DimenRes int resId) {
        return Utils.getApp().getResources().getDimension(resId);
    }

    private DimensionUtils() {}

}
