/*
 * Custom view group that inflates the given layout as its only child when created and sizes itself
 * around it. Its width comes from the parent's measurement, and its height is the child's height
 * plus the top and bottom padding. The child is laid out at the top-left corner inside the
 * padding.
 */
package com.chat.baselibrary.base

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chat.baselibrary.R
import com.chat.baselibrary.utils.DimensionUtils

class DialogStyleContainer(context: Context,@LayoutRes layoutRes:Int): AbsViewGroup(context) {
    private var contentView: View
    /**
     * roundPercent 1.0 rounds the corners by half the shorter side, giving a white 24 by 8 dp pill
     * with 8 dp above and 20 dp below.
     */
    private val roundedBackground =
        ImageFilterView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                width = DimensionUtils.INSTANCE.getDimension(R.dimen.dp_24).toInt()
                height = DimensionUtils.INSTANCE.getDimension(R.dimen.dp_8).toInt()
                bottomMargin = DimensionUtils.INSTANCE.getDimension(R.dimen.dp_20).toInt()
                topMargin = DimensionUtils.INSTANCE.getDimension(R.dimen.dp_8).toInt()
            }

            // 设置背景的形状为圆角
            setRoundPercent(1.0f)
            // 设置背景的颜色为白色
            setBackgroundColor(Color.WHITE)
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The child gets an exact width of the measured width minus horizontal padding; for
        // example, 1080 with 30 padding on each side gives 1020.
        contentView.measure(
            (measuredWidth - paddingStart - paddingEnd).toExactlyMeasureSpec(),
            contentView.defaultHeightMeasureSpec(this)
        )
        // For example, a 400 px child with 20 px top and bottom padding gives a height of 440.
        setMeasuredDimension( measuredWidth,contentView.measuredHeight + paddingTop + paddingBottom + 0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        contentView.layout(paddingStart + 0, paddingTop + 0)

    }

    init {
        // The layout is inflated with no parent, so the layout_ attributes on its root are ignored
        // and addView supplies this group's default layout params.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null,false)
        addView(contentView)
    }
}
