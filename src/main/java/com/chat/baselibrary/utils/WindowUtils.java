/*
 * Applies one combined system UI visibility mask to a window's decor view. Nothing happens when
 * the window is null or its decor view is null.
 */
package com.chat.baselibrary.utils;

import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

public final class WindowUtils {
    public static final void setImmersive(@Nullable Window window) {
        View decorView;
        if (window != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }

        if (decorView != null) {
            // 全屏沉浸式:隐藏状态栏和导航栏
            decorView.setSystemUiVisibility(1024 | 256 | 4 | 512 | 4096 | 2);
        }
    }
}
