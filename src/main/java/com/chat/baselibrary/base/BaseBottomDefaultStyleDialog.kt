/*
 * Dialog fragment base that shows the subclass layout in a bottom-sheet MaterialDialog.
 * createDialog wraps the layout in a DialogStyleContainer, rounds the corners using the dimension
 * from getPaddingRes, and sets the peek height to the full screen height. It can also tie the
 * dialog to this fragment's lifecycle, then shows it. Window animations from BaseDialogFragment
 * are turned off.
 */
package com.chat.baselibrary.base

import android.app.Dialog
import android.view.ViewGroup
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.chat.baselibrary.R

abstract class BaseBottomDefaultStyleDialog : BaseDialogFragment() {
    protected lateinit var materialDialog: MaterialDialog

    abstract fun getLayoutResId(): Int

    override fun createDialog(): Dialog {

        val customViews= DialogStyleContainer(requireContext(), getLayoutResId())
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the container spans the sheet
        // width and takes its content's height.
        customViews.layoutParams= ViewGroup.LayoutParams(-1,-2)

        materialDialog= MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        // The view is passed directly with no layout id, is not scrollable, and gets no extra
        // vertical padding from the dialog.
        materialDialog.customView(null, customViews, false, true, false, false)
        // The first argument is null, so the radius is read from the dimension resource returned
        // by getPaddingRes.
        materialDialog.cornerRadius(null, getPaddingRes())

        // A peek height equal to the screen height lets the sheet open at its full content height
        // instead of partly collapsed.
        materialDialog.setPeekHeight(ScreenUtils.getScreenHeight())
        if (shouldBindLifecycle()){
            materialDialog.lifecycleOwner(this@BaseBottomDefaultStyleDialog)
        }
        // The dialog is shown here, inside createDialog, which BaseDialogFragment calls from
        // onCreateDialog.
        materialDialog.show()
        return materialDialog
    }

    /**
     * 是否将弹窗绑定到当前页面的生命周期，默认true
     */
    open fun shouldBindLifecycle() : Boolean{
        return true
    }

    /**
     * The value returned here is used as the corner radius in createDialog.
     */
    open fun getPaddingRes() : Int{
        return R.dimen.dp_30
    }

    override fun isAnimationEnabled(): Boolean {
        return false
    }
}
