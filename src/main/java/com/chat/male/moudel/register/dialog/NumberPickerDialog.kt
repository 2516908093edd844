/*
 * Shows a bottom dialog with a wheel picker whose labels are the strings in dataList and reports
 * the user's choice through callback. initContentView reads the custom view, binds the buttons and
 * picker, and sizes the picker to the list. onAfterInflate then wires the buttons to send either a
 * cancel result or the selected string, closing the dialog in both cases.
 */
package com.chat.male.moudel.register.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chat.baselibrary.base.BaseBottomDefaultStyleDialog
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.shawnlin.numberpicker.NumberPicker

class NumberPickerDialog : BaseBottomDefaultStyleDialog() {

    private lateinit var tvCancel: TextView
    private lateinit var tvSure: TextView
    private lateinit var npAge: NumberPicker

    /**
     * Must be filled before initContentView runs, because the picker's range and labels are read
     * from it only there.
     */
    var dataList: ArrayList<String> = ArrayList()

    @SuppressLint("CheckResult")
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        var view = materialDialog.getCustomView()
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvSure = view.findViewById(R.id.tv_sure)
        npAge = view.findViewById(R.id.np_age)
        npAge.minValue = 1
        // With three entries the range is 1..3, one slot per entry, and displayedValues shows the
        // strings in place of the numbers.
        npAge.maxValue = dataList.size
        npAge.displayedValues=dataList.toTypedArray()
    }

    override fun onAfterInflate() {
        bindClickListeners(tvCancel, tvSure) {
            when (it.id) {
                R.id.tv_cancel -> {
                    // Code 0 with an empty string marks a cancel; nothing is sent if callback is
                    // null.
                    callback?.onResult(0, "")
                    dismiss()
                }
                R.id.tv_sure -> {
                    // Picker values start at 1, the list at 0
                    callback?.onResult(1, dataList[npAge.value - 1])
                    dismiss()
                }
            }
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.dialog_select_age

}
