/*
 * Shows a configurable title-and-message dialog with an agree button and an optional cancel
 * button, and reports the user's choice through the base class callback. Callers set the public
 * fields or call the setters before the dialog is shown. createDialog builds and caches the
 * MaterialDialog, initContentView reads those fields once to fill the views, and onAfterInflate
 * wires the two buttons. Changing a field after initContentView has run does not update what is
 * already on screen.
 */
package com.chat.male.moudel.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R

class GeneralTipDialog : BaseDialogFragment() {
    /**
     * initContentView reads this, so reaching it before createDialog assigns it throws the
     * lateinit uninitialized error.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var tvCancel: TextView
    private lateinit var tvAgree: TextView
    @JvmField var title: String = ""
    @JvmField var content: String = ""
    @JvmField var cancelText: String = ""
    @JvmField var agreeText: String = ""
    /**
     * When non-null it replaces content entirely, and content is then ignored.
     */
    private var spannableContent: SpannableStringBuilder? = null
    // 为 true 时隐藏取消按钮及分隔线
    @JvmField var hideButtons: Boolean = false

    override fun createDialog(): Dialog = MaterialDialog(requireContext()).apply {
        customView(
            R.layout.dialog_agreement,
            scrollable = false,
            noVerticalPadding = true,
            dialogWrapContent = true
        )
        cornerRadius(10f)
        show()
        materialDialog = this
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        val dialogView = materialDialog.getCustomView()
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        tvCancel = dialogView.findViewById(R.id.tv_cancel)
        val viewLine2 = dialogView.findViewById<View>(R.id.view_line2)
        tvAgree = dialogView.findViewById(R.id.tv_agree)

        tvTitle.text = title
        // LinkMovementMethod is set only for the spannable case so that clickable spans respond to
        // taps; plain content needs no movement method.
        if (spannableContent != null) {
            tvContent.text = spannableContent
            tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else {
            tvContent.text = content
        }

        tvCancel.visibility = if (hideButtons) View.GONE else View.VISIBLE
        viewLine2.visibility = if (hideButtons) View.GONE else View.VISIBLE
        // An empty cancelText or agreeText falls back to the string resource, so a caller that
        // never sets a label still gets a default one.
        tvCancel.text = if (cancelText.isEmpty()) resources.getString(R.string.str_cancel) else cancelText
        tvAgree.text = if (agreeText.isEmpty()) resources.getString(R.string.str_agree) else agreeText
    }

    override fun onAfterInflate() {
        // Agree reports 1 and cancel reports 0, each with an empty string, and then closes the
        // dialog. tvCancel and tvAgree must already have been assigned by initContentView, or the
        // lateinit access throws.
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

    fun setHideButtons(hide: Boolean) {
        hideButtons = hide
    }

    fun setAgreeText(text: String) {
        agreeText = text
    }

    fun setCancelText(text: String) {
        cancelText = text
    }

    fun setTitle(text: String) {
        title = text
    }

    fun setContent(text: String) {
        content = text
    }

    fun setSpannableContent(spannable: SpannableStringBuilder?) {
        spannableContent = spannable
    }
}
