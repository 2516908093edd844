/*
 * Shows a dialog that the user cannot close by cancelling, and records the opening of teenager
 * mode when its only button is tapped. createDialog builds and shows the MaterialDialog,
 * initContentView finds the button, and onAfterInflate binds it. The result goes to KeyValueStore,
 * not to a callback.
 */
package com.chat.male.moudel.mine.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R

class TeenagerDialog : BaseDialogFragment() {
    private lateinit var materialDialog: MaterialDialog
    private lateinit var tvOpen: TextView
    override fun createDialog(): Dialog {
        materialDialog = MaterialDialog(requireContext()).apply {
            customView(
                R.layout.dialog_teenager,
                scrollable = false,
                noVerticalPadding = true,
                dialogWrapContent = true
            )
            cornerRadius(10f)
            lifecycleOwner(this@TeenagerDialog)
            show()
        }.also {
            // Back presses and outside taps do not close the dialog, so tvOpen is the only way
            // out.
            it.cancelable(false)
        }
        return  materialDialog
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        val customView = materialDialog.getCustomView()
        tvOpen =customView.findViewById(R.id.tv_open)
    }

    override fun onAfterInflate() {
        super.onAfterInflate()
        bindClickListeners(tvOpen) {
            // Stores true under "openTeenager" before dismissing; nothing here ever writes false
            // under that key.
            KeyValueStore.putBoolean("openTeenager",true)
            dismiss()
        }
    }

}
