/*
 * Holds two nullable Boolean flags that default to false, using a generated Moshi adapter.
 */
package com.chat.baselibrary.moudel.anchor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class BlackMutual(
    val recipientBlockSender: Boolean? =false,
    val senderBlockRecipient: Boolean? =false
)
