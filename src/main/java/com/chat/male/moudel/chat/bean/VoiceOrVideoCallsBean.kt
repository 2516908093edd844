/*
 * Carries the parameters for opening a voice or video call screen as a Parcelable, so they can be
 * passed between Android components. The secondary constructor reads the fields back in exactly
 * the order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.chat.male.moudel.chat.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 封装打开聊天页面的参数
 */
data class VoiceOrVideoCallsBean(
    val channelName: String = "",// 频道名称  userId_num
    val anchorId: String = "", //主播ID
    var anchorName: String = "",//主播昵称
    var anchorAvatar: String = "",//主播头像
    val needCoin: Int = 0,// 会话接通最少金币
    val isSelfCall: Boolean = false,//是否我主动呼叫
    val isFromServer: Boolean = false,// 是否是服务端疯转通话
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * would shift values into the wrong fields. A null string read back becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelName)
        parcel.writeString(anchorId)
        parcel.writeString(anchorName)
        parcel.writeString(anchorAvatar)
        parcel.writeInt(needCoin)
        // Each Boolean is stored as one byte, 1 for true and 0 for false. The constructor reads
        // any nonzero byte as true.
        parcel.writeByte(if (isSelfCall) 1 else 0)
        parcel.writeByte(if (isFromServer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VoiceOrVideoCallsBean> {
        override fun createFromParcel(parcel: Parcel): VoiceOrVideoCallsBean {
            return VoiceOrVideoCallsBean(parcel)
        }

        override fun newArray(size: Int): Array<VoiceOrVideoCallsBean?> {
            return arrayOfNulls(size)
        }
    }
}
