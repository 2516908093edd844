/*
 * Shows a tip dialog with two buttons, filling its title, body, button labels and icon from public
 * properties the caller sets. createDialog builds and shows the MaterialDialog with a custom
 * layout. initContentView then copies the properties into that layout, and onAfterInflate wires
 * the two buttons. Each step uses lateinit fields set by the step before it, so the calls must run
 * in that order.
 */
package com.chat.male.moudel.mine.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import app.image.load

class LogoGeneralTipDialog : BaseDialogFragment() {
    private lateinit var materialDialog: MaterialDialog
    /**
     * title, content, cancelText and agreeText are read only once, in initContentView, so they
     * must be set before the view is filled; later changes are not shown.
     */
    var title = ""
    var content = ""
    var cancelText = ""
    var agreeText = ""
    /**
     * Passed unchanged to the image loader as its model in initContentView.
     */
    @DrawableRes
    var iconRes = -1
    private lateinit var tvCancel: TextView
    private lateinit var tvAgree: TextView

    override fun createDialog(): Dialog {
        materialDialog = MaterialDialog(requireContext()).apply {
            customView(
                R.layout.dialog_cloase_recommend,
                scrollable = false,
                noVerticalPadding = true,
                dialogWrapContent = true
            )
            cornerRadius(10f)
            show()
        }
        return materialDialog
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        // materialDialog is lateinit, so createDialog must already have run when this is called.
        val customView = materialDialog.getCustomView()
        val ivTips = customView.findViewById<ImageView>(R.id.iv_tips)
        val tvTitle = customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = customView.findViewById<TextView>(R.id.tv_content)
        tvCancel = customView.findViewById(R.id.tv_cancel)
        tvAgree = customView.findViewById(R.id.tv_agree)
        tvTitle.text = title
        tvContent.text = content
        tvCancel.text = cancelText
        tvAgree.text = agreeText
        ivTips.load {
            setModel(iconRes)
        }

    }

    override fun onAfterInflate() {
        // Agree reports 1 and cancel reports 0 through the optional callback, with an empty string
        // as the second argument; when no callback is set, either button only dismisses.
        bindClickListeners(tvCancel, tvAgree) {
            when (it.id) {
               R.id.tv_agree -> {
                   callback?.onResult(1, "")
                   dismiss()
               }
                R.id.tv_cancel -> {
                    callback?.onResult(0, "")
                    dismiss()
                }
            }
        }
    }
}
