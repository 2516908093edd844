package com.chat.baselibrary.base

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Base of the hand-measured containers: subclasses measure and place their children themselves
 * with these helpers.
 */
abstract class AbsViewGroup(context: Context) : ViewGroup(context) {

    /**
     * Exact spec of this size, for children whose size the container has already decided.
     */
    protected fun Int.toExactlyMeasureSpec(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)

    /**
     * The child's own layout height: MATCH_PARENT takes the parent's measured height, WRAP_CONTENT
     * at most that height, and a fixed size exactly itself.
     */
    protected fun View.defaultHeightMeasureSpec(parent: ViewGroup): Int = when (val height = layoutParams?.height ?: LayoutParams.WRAP_CONTENT) {
        // Reads the parent's measuredHeight, so call it only after the parent has set its own
        // measured size in this pass.
        LayoutParams.MATCH_PARENT -> parent.measuredHeight.toExactlyMeasureSpec()
        LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(parent.measuredHeight, MeasureSpec.AT_MOST)
        else -> height.toExactlyMeasureSpec()
    }

    /** Places the view at (x, y) with its measured size. */
    protected fun View.layout(x: Int, y: Int) {
        // Needs a measure pass first: right and bottom come from the measured size, not from the
        // layout params.
        layout(x, y, x + measuredWidth, y + measuredHeight)
    }
}
