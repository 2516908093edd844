/*
 * Holds one user profile that ObjectBox persists as an entity and that Moshi reads and writes
 * through the generated UserEntityJsonAdapter. Status fields are Int codes, and the derived checks
 * treat exactly 1 as on. The assignable id lets a record carry an id chosen by the caller into the
 * box.
 */
package com.chat.baselibrary.moudel.user.db

import com.squareup.moshi.JsonClass

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@JsonClass(generateAdapter = true)
@Entity
class UserEntity(
    @Id(assignable = true)var id: Long=0
) {
    var userid: String = ""//用户id
    var photo: String = ""//头像地址
    var nickName: String = ""//用户名称
    var age:Int?=0//年龄
    var weight:Int?=0//体重
    var address:String?=""//地址
    var phone:String?=""//手机号
    var emotionState:String?=""//情感状态
    var label:String?=""//个人标签
    var height:Int?=0//身高
    var vip:Int=0//vip状态
    /**
     * Any vip value other than 1, such as 0 or 2, makes isVip false. It has no backing field, so
     * neither ObjectBox nor the JSON adapter stores it.
     */
    val isVip get() = vip == 1
    var isRecharge:Int=0//充值状态1:充值用户
    var coin:Int=0//金额
    var sex:Int=0//性别
    var concerns:Int=0//关注数
    var fans:Int=0//粉丝数
    var imei:String?=""//设备号
    var createTime:String?=""//注册时间
    var lastTime:String?=""//上次登录时间
    var loginToken:String?=""//token
    var isTextChat:Int=0//是否允许文字聊天
    var isBusy:Int?=0//勿扰状态
    var channel:String=  ""//渠道
    var firstLogin :Boolean?= true//是否第一次登录
    var customPersonSign:String = ""//完善信息签名



        /**
         * Same rule as isVip: true only when isRecharge is exactly 1.
         */
        fun isRecharged() = isRecharge==1

    override fun toString(): String {
        return "UserEntity(id=$id, " +
                "userid='$userid', " +
                "photo='$photo', " +
                "nickName='$nickName', " +
                "age=$age, weight=$weight, " +
                "address='$address', " +
                "phone='$phone', " +
                "emotionState='$emotionState', " +
                "label='$label', " +
                "height=$height, " +
                "vip=$vip, " +
                "isRecharge=$isRecharge, " +
                "coin=$coin, " +
                "sex=$sex, " +
                "concerns=$concerns, " +
                "fans=$fans, " +
                "imei='$imei', " +
                "createTime='$createTime', " +
                "lastTime='$lastTime', " +
                "loginToken='$loginToken', " +
                "isTextChat=$isTextChat," +
                " channel='$channel', " +
                "firstLogin=$firstLogin)"
    }
}
