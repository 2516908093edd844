package com.chat.baselibrary.utils

import android.view.View

fun bindClickListeners(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { view ->
        view?.setOnClickListener {
            val currentView = it ?: return@setOnClickListener
            if (currentView.shouldAcceptClick()) {
                onClick.invoke(currentView)
            }
        }
    }
}

fun <T : View> T.shouldAcceptClick(): Boolean {
    val currentTime = System.currentTimeMillis()
    return if (currentTime - getLastClickTime() < getClickInterval()) {
        false
    } else {
        setLastClickTime(currentTime)
        true
    }
}

// The view tag under this key may hold a custom minimum click interval in milliseconds.
private fun <T : View> T.getClickInterval(): Long {
    return if (getTag(1123461123) != null) getTag(1123461123) as Long else 400L
}

private fun <T : View> T.getLastClickTime(): Long {
    return if (getTag(1123460103) != null) getTag(1123460103) as Long else -401L
}

private fun <T : View> T.setLastClickTime(time: Long) {
    setTag(1123460103, time)
}
