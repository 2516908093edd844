/*
 * Shows an app-update dialog with a loading animation and a progress bar that callers drive
 * through setProgress. createDialog builds and shows the MaterialDialog, and initContentView then
 * finds the views in its custom layout, so it relies on createDialog having run first. Back
 * presses and outside touches do not close the dialog.
 */
package com.chat.male.moudel.mine.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import app.image.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.male.R

class AppUpdateDialog:BaseDialogFragment() {
    private lateinit var materialDialog: MaterialDialog
    private lateinit var progressBar: ProgressBar

    override fun createDialog(): Dialog {
        materialDialog = MaterialDialog(requireContext()).apply {
            customView(R.layout.dialog_app_update, scrollable = false, noVerticalPadding = true, dialogWrapContent = true)
            cornerRadius(10f)
            show()
        }.also {
            it.cancelOnTouchOutside(false)
            it.setOnKeyListener { di, i, _ -> onKey(di, i) }
        }
        return materialDialog
    }

    override fun initContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) {
        materialDialog.getCustomView().run {
            progressBar = findViewById(R.id.pgb_update)
            val ivLoading = findViewById<ImageView>(R.id.iv_loading)
            ivLoading.load {
                setModel(R.drawable.ic_loading)
            }
        }
    }

    /**
     * Returning true consumes the back key so the dialog stays open, and every other key is passed
     * on unhandled.
     */
    private fun onKey(di: DialogInterface, i: Int): Boolean {
        if (i == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    /**
     * progressBar is lateinit, so calling this before initContentView has assigned it throws.
     */
    fun setProgress(progress: Int){
        progressBar.progress = progress
    }
}
