/*
 * Shows a dialog with an icon, a title and a text field, and reports the user's choice through
 * callback. The setters only store values, which initContentView copies into the views when the
 * content is built. Calls made after that point do not update what is shown. Cancel reports code 0
 * with an empty string, agree reports code 1 with the trimmed input, and both dismiss the dialog.
 */
package com.chat.male.moudel.mine.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.image.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R

class GeneralEditDialog : BaseDialogFragment() {
    private lateinit var materialDialog: MaterialDialog
    private lateinit var etContent: EditText
    private lateinit var tvCancel: TextView
    private lateinit var tvAgree: TextView

    private var title: String = ""
    private var hint: String = ""
    private var cancelText: String = ""
    private var agreeText: String = ""

    @DrawableRes
    private var iconRes: Int = -1

    override fun createDialog(): Dialog {
        materialDialog = MaterialDialog(requireContext()).apply {
            customView(R.layout.dialog_general_edit, scrollable = false, noVerticalPadding = true, dialogWrapContent = true)
            cornerRadius(10f)
            // Binds the dialog to this fragment's lifecycle, so it is dismissed when the fragment
            // is destroyed.
            lifecycleOwner(this@GeneralEditDialog)
            show()
        }
        return materialDialog
    }

    override fun initContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) {
        materialDialog.getCustomView().run {
            val ivTips = findViewById<ImageView>(R.id.iv_tips)
            val mTvTitle = findViewById<TextView>(R.id.tv_title)
            etContent = findViewById<EditText>(R.id.et_content)
            tvCancel = findViewById<TextView>(R.id.tv_cancel)
            tvAgree = findViewById<TextView>(R.id.tv_agree)
            mTvTitle.text = title
            etContent.hint = hint
            tvCancel.text = cancelText
            tvAgree.text = agreeText
            ivTips.load {
                setModel(iconRes)
            }
        }
    }

    override fun onLazyClick() {
        // The bound views are assigned in initContentView, so this must run after it, and each
        // click is routed by view id.
        bindClickListeners(tvCancel, tvAgree) {
            when (it.id) {
                R.id.tv_cancel -> {
                    callback?.onResult(0, "")
                    dismiss()
                }
                R.id.tv_agree -> {
                    // Null text becomes an empty string and surrounding whitespace is trimmed,
                    // e.g. "  abc " is reported as "abc".
                    callback?.onResult(1, etContent.text?.toString()?.trim() ?: "")
                    dismiss()
                }
            }
        }
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    fun setCancelText(cancelText: String) {
        this.cancelText = cancelText
    }

    fun setAgreeText(agreeText: String) {
        this.agreeText = agreeText
    }

    fun getIconRes(): Int = iconRes

    fun setIconRes(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
    }
}
