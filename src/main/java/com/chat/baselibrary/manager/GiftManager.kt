/*
 * Holds one shared, thread-safe gift list that callers fill through the returned instance, and
 * looks up a gift picture by name.
 */
package com.chat.baselibrary.manager

import com.chat.baselibrary.moudel.gift.bean.GiftBean
import java.util.concurrent.CopyOnWriteArrayList

object GiftManager {
    private val giftList: CopyOnWriteArrayList<GiftBean> = CopyOnWriteArrayList()

    fun getGiftList(): CopyOnWriteArrayList<GiftBean> {
        return giftList
    }

    fun getGiftPhotoUrl(giftName: String): String {
        // First name match wins; no match or a null pic gives an empty string.
        return giftList.find { it.name == giftName }?.pic.orEmpty()
    }

}
