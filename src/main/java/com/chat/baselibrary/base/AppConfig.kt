package com.chat.baselibrary.base

import com.chat.baselibrary.db.KeyValueStore

/**
 * Process-wide mutable settings. Set debug before AppInitializer.initialize and initPlatform,
 * because both read it to choose how ObjectBox and crash reporting start.
 */
@Suppress("MemberVisibilityCanBePrivate")
object AppConfig {
    val instance: AppConfig get() = this

    // 是否调试环境
    var debug = false

    // 是否测试模式
    var testMode = false

    // 用户名
    var username = ""

    // 请求Token
    var token = ""

    // 接口地址(以 / 结尾)
    var baseUrl = "http://localhost:8080/"

    // 并行版本
    var channel = ""

    var apiKey = ""

    // 设备唯一标示
    var deviceId = ""

    // 微信小程序ID
    var miniProgramId = "YOUR_WECHAT_MINI_PROGRAM_ID"

    // 微信开放平台AppId
    var wechatAppId = "YOUR_WECHAT_APP_ID"

    // 支付宝AppId
    var appId = "YOUR_ALIPAY_APP_ID"

    // 支付宝支付成功回调地址
    var payUrl = "https://server.chatapp.example/zhifubao/alipay.html"

    // 语音功能
    var voiceEnabled = true

    // 微聊功能
    var chatEnabled = true

    // 微信登录
    var wechatEnabled = false

    // 推送功能
    var pushEnabled = true

    // 定位功能
    var locationEnabled = false

    // Bugly
    val buglyAppId = "YOUR_BUGLY_APP_ID"

    // 推送标签
    var tag = ""

    // 推送密钥
    var secret = ""

    // 语言
    var locale = ""

    // 是否启用视频
    var videoEnabled = true

    var chatLinkUrl = "http://mi.chatapp.example/chatlink.html?cptid=YOUR_CPT_ID"

    // App版本
    val version = "1"

    // 账号密码
    var account: Pair<String, String> = "" to ""

    // 手机号码
    var phone = ""

    var userId = ""


    var nickname = ""

    var avatar = ""

    // 当前支付是否走微信支付
    var isWechatPay = false

    // 首次充值：充值成功后去绑定手机号时清除
    val isFirstRecharge get() = KeyValueStore.getBoolean("isFirstRecharge", true)

    fun clearFirstRecharge() = KeyValueStore.putBoolean("isFirstRecharge", false)

    /** The words that a new account's default nickname is drawn from. */
    fun getWordList(): List<String> = listOf(
        "清风", "晚星", "远山", "南风知意", "少年游", "半夏", "听雨", "追光者", "北岛", "星河"
    )
}
