/*
 * Loading dialog in the ui_LoadDialog style showing the dialog_loading layout, which outside
 * touches cannot cancel.
 */
package com.chat.baselibrary.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.chat.baselibrary.R

class LoadingDialog(context: Context): AlertDialog(context, R.style.ui_LoadDialog) {

    /**
     * Nothing in this class changes it from false, so back presses are swallowed.
     */
    private var isBackPressEnabled = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Skipping super stops the default back handling, which would otherwise cancel the dialog.
     */
    override fun onBackPressed() {
        if (isBackPressEnabled){
            super.onBackPressed()
        }
    }
}
