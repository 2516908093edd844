/*
 * Dialog fragment base. The subclass builds the dialog in createDialog, and onCreateDialog then
 * applies the cancel-on-outside-touch and back-key settings. onCreateView runs initContentView,
 * onLazyClick, the window animation setup and onAfterInflate in that order, then returns the
 * default fragment view. dismiss and onDismiss drop any exception; show only prints it.
 */
package com.chat.baselibrary.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.chat.baselibrary.R

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * 结果回调
     */
    fun interface OnResultListener {
        /**
         * A fun interface, so callers can set callback with a lambda taking a code and a result
         * string.
         */
        fun onResult(code: Int, result: String)
    }



    /**
     * 是否能触摸外部结束对话框
     */
    var canceledOnTouchOutside = true

    /**
     * 结果回调信息
     */
    var callback: OnResultListener? = null

    /**
     * 是否允许返回键关闭对话框
     */
    var keyListenerEnabled = true

    abstract fun createDialog(): Dialog
    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    protected open fun onAfterInflate() {}

    /** Click listeners are set here, once the content views are found. */
    open fun onLazyClick() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog()
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (!keyListenerEnabled) {
            // With the flag off, this listener consumes every back key event, both down and up, so
            // back never closes the dialog; other keys return false and are handled normally.
            dialog.setOnKeyListener { dialog, keyCode, event -> isBackKey(dialog, keyCode, event) }
        }
        return dialog
    }

    /**
     * 拦截返回键
     */
    private fun isBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
       return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initContentView(inflater, container, savedInstanceState)
        onLazyClick()
        if (isAnimationEnabled()) {
            val animationStyle = getAnimationStyle()
            // -1 is the default from getAnimationStyle and means no custom style, so the shared
            // dialog_animation style is used.
            if (animationStyle != -1) {
                // The dialog already exists here because DialogFragment calls onCreateDialog
                // before onCreateView.
                this.dialog?.window?.setWindowAnimations(animationStyle)
            }else{
                this.dialog?.window?.setWindowAnimations(R.style.dialog_animation)
            }
        }
        onAfterInflate()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    protected open fun isAnimationEnabled(): Boolean {
        return true
    }

     override fun dismiss() {
        // Any exception from the framework dismiss is dropped without logging, so callers never
        // see it.
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }


    @StyleRes
    protected open fun getAnimationStyle(): Int {
        return -1
    }


    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog : DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (e: Exception) {

        }
        // Runs even when super.onDismiss threw, because that exception is caught above.
        dismissListener?.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A failed show is printed and not rethrown, so the caller carries on as if it had
            // been shown.
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




}
