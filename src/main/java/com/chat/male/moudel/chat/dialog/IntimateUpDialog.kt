/*
 * Shows a modal dialog saying the intimacy level rose to `level`, and reports the user's choice
 * through `callback`. `createDialog` builds and shows the `MaterialDialog` and must run before
 * `initContentView`, which looks up views inside that dialog's custom view. Outside taps and the
 * back key are both ignored, so only the two buttons close it. `level` must be set before
 * `initContentView` runs, because the title is written there.
 */
package com.chat.male.moudel.chat.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R

class IntimateUpDialog: BaseDialogFragment() {

    private lateinit var materialDialog: MaterialDialog

    private lateinit var tvCancel: TextView

    private lateinit var tvAgree: TextView

    override fun createDialog(): Dialog {
        materialDialog = MaterialDialog(requireContext()).apply {
            customView(
                R.layout.dialog_intimate_up,
                scrollable = false,
                noVerticalPadding = true,
                dialogWrapContent = true
            )
            cornerRadius(10f)
            show()
        }
        // Together with the key listener below, this leaves the two buttons as the only way out.
        materialDialog.cancelOnTouchOutside(false)
        // Swallow the back key so the dialog can only be closed through its buttons
        materialDialog.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return materialDialog
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        tvCancel = materialDialog.getCustomView().findViewById(R.id.tv_cancel)
        tvAgree = materialDialog.getCustomView().findViewById(R.id.tv_agree)
        // `level` is read only at this point, so later changes do not update the title.
        materialDialog.getCustomView().findViewById<TextView>(R.id.tv_title).text = "亲密等级升至Lv.$level"
    }

    override fun onLazyClick() {
        // Both views are lateinit and are set in `initContentView`, so this must run after it.
        val views = arrayOf(tvCancel, tvAgree)
        bindClickListeners(*views) {
            when (it.id) {
                R.id.tv_cancel -> {
                    // Cancel reports 0 and agree reports 1, each with an empty string, and the
                    // dialog then dismisses itself.
                    callback?.onResult(0, "")
                    dismiss()
                }

                R.id.tv_agree -> {
                    callback?.onResult(1, "")
                    dismiss()
                }
            }
        }
    }

    /**
     * Defaults to 1 when the caller does not set it.
     */
    var level: Int = 1
}
