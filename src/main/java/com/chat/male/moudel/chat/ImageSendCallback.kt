/*
 * Receives the image-pick result: a chosen image goes to the activity for sending, otherwise a
 * toast is shown.
 */
package com.chat.male.moudel.chat

import com.blankj.utilcode.util.ToastUtils
import intimacy.IntimacyHints

internal class ImageSendCallback(private val activity: MessageActivity) : Function2<Boolean, String, Unit> {
    /**
     * Image select callback
     * @param yes Do select
     * @param imageUrl Select result
     */
    override fun invoke(yes: Boolean, imageUrl: String) {
        if (yes) {
            // The flag is true when the diamond balance is below the free-chat level, e.g. balance
            // 3 and level 5 gives true.
            MessageActivity.sendImage(
                activity, imageUrl,
                MessageActivity.getDiamondBalance(activity)
                        < IntimacyHints.getFreeChatLevel()
            )
        } else {
            ToastUtils.showShort("图片未选择")
        }
    }
}
