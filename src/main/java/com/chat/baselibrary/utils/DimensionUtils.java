package com.chat.baselibrary.utils;

import androidx.annotation.DimenRes;

import com.blankj.utilcode.util.m0_2;

public final class DimensionUtils {

    public static final DimensionUtils INSTANCE = new DimensionUtils();

    public final float getDimension2(@DimenRes int resId) {
        // The value is already converted to pixels and keeps its fraction, unlike
        // getDimensionPixelSize.
        return m0_2.a().getResources().getDimension(resId);
    }

    private DimensionUtils() {}

}
