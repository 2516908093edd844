/*
 * Wraps a popup menu with block, report and clear-messages entries. The caller sets `isBlocked`
 * and the three listeners, then calls `init`, which creates the `PopupWindow`, inflates the menu
 * and binds the clicks. The listeners and the click-time `isBlocked` check are read when a tap
 * happens, but the blocked label is set only once, inside `init`.
 */
package com.chat.male.moudel.chat.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R

class OptionDialog {

    lateinit var popupWindow: PopupWindow

    lateinit var tvBlock: TextView

    lateinit var tvReport: TextView

    lateinit var tvClearMsg: TextView

    var blockListener: (() -> Unit)? = null
    var reportListener: (() -> Unit)? = null
    var clearMsgListener: (() -> Unit)? = null


    /**
     * Must be set before `init` for the block entry to show its blocked label.
     */
    var isBlocked: Boolean = false

    fun init(context: Context) {
        popupWindow = PopupWindow(context)
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_menu_show, null, false)
        popupWindow.contentView = inflate
        popupWindow.isOutsideTouchable = true
        // No background drawable is set, so the inflated layout supplies the whole look.
        popupWindow.setBackgroundDrawable(null)

        tvBlock = inflate.findViewById(R.id.menu_block)
        if (isBlocked) {
            tvBlock.text = "已拉黑"
        }
        tvReport = inflate.findViewById(R.id.menu_report)
        tvClearMsg = inflate.findViewById(R.id.menu_clear_msg)

        bindClickListeners(tvBlock, tvReport, tvClearMsg) {
            when (it) {
                tvBlock -> {
                    // When the user is not yet blocked, the listener runs and the popup stays
                    // open. When already blocked, a toast is shown and the popup closes. The
                    // report and clear entries never dismiss the popup themselves.
                    if (!isBlocked) {
                        blockListener?.invoke()
                    } else {
                        ToastUtils.showShort("已拉黑该用户")
                        popupWindow.dismiss()
                    }
                }

                tvReport -> {
                    reportListener?.invoke()
                }

                tvClearMsg -> {
                    clearMsgListener?.invoke()
                }
            }
        }
    }
}
