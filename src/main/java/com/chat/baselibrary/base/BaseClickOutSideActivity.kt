/*
 * Activity base that hides the soft keyboard when a touch-down lands outside every view returned
 * by getOutsideViews. The list is read once, after BaseActivity.onCreate has inflated the views
 * and run initView. If the list is empty, or a touch arrives before it is read, the keyboard is
 * left alone. Every event is still passed on to super, so touches reach their views as usual.
 */
package com.chat.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 点击外部收起键盘
 */
abstract class BaseClickOutSideActivity<T : ViewBinding>(private val bindingInflater: (LayoutInflater) -> T) : BaseActivity<T>(bindingInflater) {
    private var outsideViews: List<View>? = null
    /**
     * Returns true only when the list is non-empty and the point falls inside none of its views.
     */
    private fun isTouchOutside(x: Int, y: Int): Boolean {
        if (outsideViews == null) {
            return false
        }
        if (outsideViews!!.isEmpty()) {
            return false
        }
        for (view in outsideViews!!) {
            if (isPointInView(view, x, y)) {
                return false
            }
        }
        return true
    }

    /**
     * Both bounds are inclusive. For example, a view at screen (100, 200) measuring 50 by 40
     * matches x from 100 to 150 and y from 200 to 240.
     */
    private fun isPointInView(view: View, x: Int, y: Int): Boolean {
        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewLocationX = location[0]
        val viewLocationY = location[1]
        return y in viewLocationY..(viewLocationY + viewHeight) && x in viewLocationX..(viewLocationX + viewWidth)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.apply{
            if (action == MotionEvent.ACTION_DOWN) {
                // rawX and rawY are screen coordinates, matching the getLocationOnScreen values
                // used in isPointInView.
                if (isTouchOutside(rawX.toInt(), rawY.toInt())) {
                    KeyboardUtils.hideSoftInput(this@BaseClickOutSideActivity)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    abstract fun getOutsideViews(): List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read after super.onCreate so the views from the binding already exist.
        outsideViews = getOutsideViews()
    }
}
