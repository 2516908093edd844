/*
 * Holds the signed-in user as one in-memory UserEntity, loaded from UserEntityDao when the object
 * is first used and mirrored into a LiveData. Updates either take the entity the DAO upsert
 * returns or change it in place, then post and persist it. The user id doubles as the token, and
 * login means that id is not empty.
 */
package com.chat.baselibrary.manager

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.baselibrary.moudel.user.db.UserEntityDao

object UserManager {
    val instance get() = this

    // 用户信息
    @get:JvmName("userInfoValue")
    lateinit var userInfo: UserEntity
        private set

    // 已充值用户按所需数量判断，否则至少需要 20
    fun checkCount(count: Int): Boolean {
        // With coin 30, a user who has not recharged passes any count, since 30 >= 20, while a
        // recharged user fails count 50.
        return if (getUserInfo().isRecharged()) {
            getUserInfo().coin >= count
        } else {
            getUserInfo().coin >= 20
        }
    }

    // 用户信息的LiveData，用于被观察者监听
    @get:JvmName("userInfoLiveDataValue")
    val userInfoLiveData: MutableLiveData<UserEntity> by lazy { MutableLiveData<UserEntity>() }

    /**
     * Must stay below the userInfoLiveData declaration: property initializers run in source order,
     * and loadUserInfo posts to that lazy value.
     */
    init {
        loadUserInfo()
    }

    /**
     * 从本地加载用户信息
     */
    fun loadUserInfo() {
        val userEntity = UserEntityDao.getFirst()
        setUserInfo(userEntity ?: UserEntity())
        getUserInfoLiveData().postValue(getUserInfo())
    }

    fun clearUserInfo() {
        UserEntityDao.deleteAll()
        // Observers are not notified here; only memory and the local table change.
        setUserInfo(UserEntity())
    }

    fun onUserBanned() {
        ToastUtils.showShort("当前用户被封禁")
        clearUserInfo()
        ActivityUtils.finishAllActivities()
    }

    /**
     * 更新用户信息，保存到本地
     */
    fun updateUserInfo(info: UserEntity) {
        // The current user becomes the entity the DAO returns, not info itself.
        setUserInfo(UserEntityDao.upsert(info, true))
        getUserInfoLiveData().postValue(getUserInfo())
    }

    /**
     * 更新用户信息
     * sendLiveData: 是否发送到信息到LiveData
     */
    fun updateUserInfo(userInfoFun: UserEntity.() -> Unit, sendLiveData: Boolean = true) {
        getUserInfo().userInfoFun()
        if (sendLiveData) {
            // The mutated instance is posted first and persisted afterwards.
            getUserInfoLiveData().postValue(getUserInfo())
        }
        UserEntityDao.upsert(getUserInfo(), false)
    }

    /**
     * @return 用户唯一标识
     */
    fun getToken(): String {
        return getUserInfo().userid
    }

    // The names callers read the same id by
    val token: String @JvmName("tokenValue") get() = getToken()
    val userId: String @JvmName("userIdValue") get() = getToken()

    /**
     * The entity is passed as both receiver and argument, and the LiveData is always posted.
     */
    fun updateUserInfoWith(userInfoFun: UserEntity.(UserEntity) -> Unit) = updateUserInfo({ userInfoFun(this) })

    /**
     * @return 用户信息bean
     */
    fun getUserInfo(): UserEntity {
        return userInfo
    }

    /**
     * @return 用户信息livedata
     */
    fun getUserInfoLiveData(): MutableLiveData<UserEntity> {
        return userInfoLiveData
    }

    /**
     * @return 用户是否已登录
     */
    fun isLogin(): Boolean {
        return getToken().isNotEmpty()
    }


    /**
     * 判断用户id是不是当前登录用户id
     */
    fun isSameToken(userId: String?): Boolean {
        // A null id never matches.
        userId ?: return false
        return userId == getToken()
    }

    fun setUserInfo(userInfo: UserEntity) {
        // Replaces the user without posting or persisting.
        this.userInfo = userInfo
    }

    fun updatePersonSign(sign: String) {
        updateUserInfo({ customPersonSign = sign })
    }
}
