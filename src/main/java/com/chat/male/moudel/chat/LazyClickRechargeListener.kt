/*
 * Opens the recharge screen from the message activity when a dialog reports result code 1; any
 * other code is ignored.
 */
package com.chat.male.moudel.chat

import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.male.moudel.mine.RechargeActivity

class LazyClickRechargeListener(private val activity: MessageActivity) : BaseDialogFragment.OnResultListener {
    override fun onResult(resultCode: Int, state: String) {
        if (resultCode == 1) {
            RechargeActivity.start(activity)
        }
    }
}
