/*
 * Receives callbacks from the WeChat open SDK. onCreate and onNewIntent hand the launching intent
 * to the SDK, which then calls onResp. Only responses of type 5 are acted on. On success it shows
 * a toast, reports the event and, if ChatManager shows no login, opens phone binding or the main
 * screen. The activity finishes after every response.
 */
package com.chat.male.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.mine.BindingPhoneActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private lateinit var wxApi: IWXAPI
    private val commonViewModel by viewModels<CommonViewModel>()
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true)
        try {
            // A false result means the intent carries no SDK callback, so onResp will never run
            // and the activity closes at once; exceptions are only printed and leave it open.
            if (!wxApi.handleIntent(intent, this)) {
                finish()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the callback now being handled.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            5 -> {
                with(resp.errCode) {
                    if (this == 0) {
                        ToastUtils.showShort("微信支付成功")
                        // The activity's class name is sent as the source of the reported
                        // behavior.
                        commonViewModel.uploadUserBehavior(localClassName,"微信支付成功")
                        if (!ChatManager.isLoggedIn) {
                            AppConfig.let { appConfig ->
                                if (appConfig.isFirstRecharge) {
                                    // The first-recharge flag is cleared only when the user is
                                    // sent to bind a phone; with a phone on file it stays set.
                                    if (UserManager.getUserInfo()?.phone.isNullOrEmpty()) {
                                        BindingPhoneActivity.start(this@WXEntryActivity)
                                        appConfig.clearFirstRecharge()
                                    } else {
                                        MainActivity.start(this@WXEntryActivity)
                                    }
                                } else {
                                    MainActivity.start(this@WXEntryActivity)
                                }
                            }
                        }
                    }else if (this == -2) {
                        // 用户取消支付
                    } else {
                        ToastUtils.showShort("微信支付失败")
                        // The report carries the raw errCode and errStr.
                        commonViewModel.uploadUserBehavior(localClassName,"微信支付失败，errCode:$this,errStr:${resp.errStr}")

                    }
                }
            }

        }
        // This runs for every response type, including unhandled ones.
        finish()
    }
}
