/*
 * Moshi-generated JSON model of a feed post, Serializable so it can be carried whole, that turns
 * its media fields into MediaContent items. getDynamicMedias picks a single cover item that
 * carries the post text, while getPhotoMedias expands every photo plus the video; both branch on
 * fileType "P", "V" or "M". isLike and likeNum are the only mutable fields.
 */
package com.chat.baselibrary.moudel.dynamic.bean

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DynamicListBean(
    val address: String? = "",
    val age: Int? = 0,
    val btId: String? = "",
    val channels: String? = "",
    val commentNum: Int? = 0,
    val content: String? = "",
    val constellation: String? = "",
    val createTime: String? = "",
    val dynamicid: String? = "",
    val fileType: String? = "",
    val hot: String? = "",
    val isAttention: String? = "",
    val isCheck: Int? = 0,

    var isLike: String? = "",

    val isUsed: String? = "",
    var likeNum: Int? = 0,
    val maxCommentNum: Int? = 0,
    val maxLikeNum: Int? = 0,
    val nickName: String? = "",
    val personalSign: String? = "",
    val photo: String? = "",
    val photoUrl: String? = "",
    val refuseContent: String? = "",
    val reviewStatus: String? = "",
    val sex: String? = "",
    val topicId: String? = "",
    val topicName: String? = "",
    val userid: String? = "",
    val videoFrame: String? = "",
    val videoUrl: String? = "",
    val onlineState: String? = "",
) : Serializable {
    /**
     * For "P" only the first comma-separated URL is used, so "a.jpg,b.jpg" yields a.jpg as type 1.
     * For "V" and "M" the cover is the video frame, even when an "M" post also has photos. Returns
     * null when photoUrl is empty or for any other type.
     */
    fun getDynamicMedias(): MediaContent? {
        val images = photoUrl
        return when (fileType) {
            "P" -> if (images.isNullOrEmpty()) null else MediaContent(
                images.split(",")[0],
                1,
                textContent = content
            )
            "V", "M" ->MediaContent(
                picUrl = videoFrame,
                type = 2,
                videoPlayUrl = videoUrl,
                textContent = content
            )
            else -> null
        }
    }

    /**
     * For "M" the photos come first and the video is last, so photoUrl "a,b" gives [a, b, video].
     * Any other fileType returns an empty list.
     */
    fun getPhotoMedias(): List<MediaContent> {
        val medias = ArrayList<MediaContent>()
        if ("P" == this.fileType) {
            medias.addAll(buildPhotoMedias())
        }
        if ("V" == this.fileType) {
            medias.add(
                MediaContent(
                    picUrl = videoFrame,
                    type = 2,
                    videoPlayUrl = videoUrl
                )
            )
        }
        if ("M" == this.fileType) {
            medias.addAll(buildPhotoMedias())
            medias.add(
                MediaContent(
                    picUrl = videoFrame,
                    type = 2,
                    videoPlayUrl = videoUrl
                )
            )
        }
        return medias
    }

    /**
     * Empty segments are dropped, so "a,,b," gives two items. A null or empty photoUrl gives an
     * empty list.
     */
    private fun buildPhotoMedias(): List<MediaContent> {
        val images = ArrayList<String>()
        val medias = ArrayList<MediaContent>()
        val photos = this.photoUrl
        if (!photos.isNullOrEmpty()) {
            if (photos.contains(",")) {
                images.addAll(photos.split(","))
            } else {
                images.add(photos)
            }
        }
        images.forEach {
            if (it.isNotEmpty()) {
                medias.add(MediaContent(picUrl = it, type = 1))
            }
        }
        return medias
    }

    /**
     * Only an exact "Y" counts as liked; null, "" or "y" all read as not liked.
     */
    fun getLikeStatus(): Boolean {
        return isLike == "Y"
    }

    // type: 1 = image, 2 = video
    data class MediaContent(
        val picUrl: String? = "",
        val type: Int,
        val videoPlayUrl: String? = "",
        var textContent: String? = "",
    )
}
