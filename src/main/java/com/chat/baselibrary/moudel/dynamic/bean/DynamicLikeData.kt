/*
 * Holds one record of user, dynamic and media fields for Moshi, with strings defaulting to empty,
 * and derives its first photo URL.
 */
package com.chat.baselibrary.moudel.dynamic.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicLikeData(

    var id:String? = "",
    var userid:String? = "",
    var dynamicid:String? = "",
    var isShow:Int = 0,
    var createTime:String? = "",
    var nickName:String? = "",
    var avatar:String? = "",
    var photoUrl:String? = "",
    var videoUrl:String? = "",
    var fileType:String? = "",

) {
    val firstPhotoUrl:String
    get() {
        var firstUrl = ""
        if (!photoUrl.isNullOrEmpty()) {
            // Takes the text before the first comma: "a.jpg,b.jpg" gives "a.jpg", and ",b.jpg"
            // gives an empty string.
            firstUrl = photoUrl?.split(",")?.firstOrNull() ?: ""
        }
        return firstUrl
    }
}
