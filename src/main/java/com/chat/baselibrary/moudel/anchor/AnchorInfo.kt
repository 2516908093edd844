/*
 * Models an anchor's profile as decoded from JSON, with nested VideoUrl items for its videos. Both
 * classes get Moshi-generated adapters, so a key absent from the JSON takes the constructor
 * default shown here.
 */
package com.chat.baselibrary.moudel.anchor

import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.squareup.moshi.JsonClass

/**
 * Most properties are nullable, so an explicit JSON null decodes to null. The non-null ones
 * (userid, photoUrls, videoUrls, videoCoin and voiceCoin) make the generated adapter throw on
 * null. videoCoin and voiceCoin are var, so they can be changed after decoding.
 */
@JsonClass(generateAdapter = true)
data class AnchorInfo(
        val age: Int? = 0,
        val anchorType: String? = "",
        val constellation: String? = "",
        val distance: Double? = 0.0,
        val dynamicBean: DynamicListBean? = DynamicListBean(),
        val dynamicList: List<DynamicListBean>? = emptyList(),
        val emotionState: String? = "",
        val height: Int? = 0,
        val weight: Int? = 0,
        val isAttention: String? = "",
        val job: String? = "",
        val labelSelfEvaluation: String? = "",
        val labelTopic: String? = "",
        val nickName: String? = "",
        val onlineState: String? = "",
        val personalSign: String? = "",
        val phone: String? = "",
        val photo: String? = "",
        val photoUrls: List<String> = emptyList(),
        val school: String? = "",
        val sex: String? = "",
        val state: String? = "",
        val textChatCoin: Int? = 0,
        val tips: String? = "",
        val userid: String = "",
        var videoCoin: Int = 0,
        val videoUrls: List<VideoUrl> = emptyList(),
        var voiceCoin: Int = 0,
        val weChat: String? = "",
        val weChatLookGrad:Int? = -1  //社交信息查看等级
) {
    /**
     * Every VideoUrl property is non-null with a default, so a missing key yields an empty string
     * or zero, while an explicit null fails decoding.
     */
    @JsonClass(generateAdapter = true)
    data class VideoUrl(
            val audit: String = "",
            val isDynamic: String = "",
            val isThumbnailExist: String = "",
            val submitTime: String = "",
            val thumbnailUrl: String = "",
            val userid: Int = 0,
            val videoUrl: String = "",
            val videoid: Long = 0
    )
}
