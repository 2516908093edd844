/*
 * Drives the recharge screen, the recharge dialog and PayActivity under Robolectric for a user
 * logged in through TestServer.login, and checks the orders the server records for user 100001 and
 * the coin balance. confirmSecondPrice waits for the three loaded prices, picks the second and
 * confirms. The tests then either follow the started intent into PayActivity or meet the limit
 * dialog, whose outcome depends on the spending that paidToday stages first. The server and the
 * stored user are reset after every test.
 */
package com.chat.male.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.pay.viewmodel.PayViewModel
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.mine.BindingPhoneActivity
import com.chat.male.moudel.mine.PayActivity
import com.chat.male.moudel.mine.RechargeActivity
import com.chat.male.moudel.mine.dialog.RechargeDialog
import com.chat.male.register.lastToast
import com.chat.male.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Recharge and pay against the stub server, where no wallet app pays and no coins are granted. */
@RunWith(RobolectricTestRunner::class)
class RechargeJobsTest {
    private val server = TestServer.start()

    @After
    fun stop() {
        server.stop()
        // UserManager is reached statically, so without clearing, one test's login would carry
        // into the next.
        UserManager.clearUserInfo()
    }

    /**
     * A user without an orders entry yields an empty list rather than null, so await can keep
     * polling firstOrNull until the first order arrives.
     */
    @Suppress("UNCHECKED_CAST")
    private fun orders() = server.users["100001"]!!["orders"] as List<Map<String, Any?>>? ?: emptyList()

    /** Records a paid order of today, as a payment callback would. */
    private fun paidToday(money: Int) {
        // Replaces the whole list instead of appending, so calling it with 600 and then 2000
        // leaves 2000 as today's only paid amount.
        server.users["100001"]!!["orders"] = mutableListOf(mapOf("paid" to true, "money" to money, "date" to LocalDate.now().toString()))
    }

    /** The recharge screen with its prices, the second one chosen and confirmed. */
    private fun confirmSecondPrice(): RechargeActivity {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        val list = activity.binding.rcvRecharge
        // takeIf yields null until exactly three prices are bound, so await waits for the price
        // request instead of racing it.
        await { list.adapter!!.itemCount.takeIf { it == 3 } }
        // Position 1 is the second price; its view holder is null until the list has laid it out.
        await { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        activity.binding.tvConfirmRecharge.performClick()
        return activity
    }

    private fun payScreen(intent: Intent) = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()

    @Test
    fun rechargeOpensPayWhereWechatPayLeavesAnUnpaidOrder() {
        TestServer.login(server)
        val recharge = confirmSecondPrice()
        assertEquals("10", recharge.binding.tvDiamondCount.text.toString())
        val intent = await { shadowOf(recharge).nextStartedActivity }
        assertEquals(600, intent.getIntExtra("diamondCount", 0))
        assertEquals(50, intent.getIntExtra("price", 0))
        val pay = payScreen(intent)
        assertEquals("钻石数量：60", pay.binding.diamondCount.text.toString())
        pay.binding.wechatPay.performClick()
        val order = await { orders().firstOrNull() }
        // listOf equality uses equals, under which 50 and 50.0 differ, so the expected money is
        // written as a Double.
        assertEquals(listOf("WN", 600, 50.0, false), listOf(order["payType"], order["coin"], order["money"], order["paid"]))
        pay.binding.alipay.performClick()
        // getOrNull(1) stays null while only the WeChat order exists, so this waits for the Alipay
        // order as the second.
        await { orders().getOrNull(1) }
        assertEquals(100, (server.users["100001"]!!["coin"] as Number).toInt())
        assertEquals(100, UserManager.getUserInfo().coin)
        assertNull(shadowOf(pay).nextStartedActivity)
    }

    @Test
    fun rechargeDialogShowsPricesAndEntersPay() {
        TestServer.login(server)
        val host = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        RechargeDialog().show(host.supportFragmentManager, "sRechargeDialog")
        // DialogFragment.show commits asynchronously, and the fragment's dialog stays null until
        // the fragment has created it, so this polls for both.
        val dialog = await { (host.supportFragmentManager.findFragmentByTag("sRechargeDialog") as DialogFragment?)?.dialog }
        val list = dialog.findViewById<RecyclerView>(R.id.rcv_recharge)
        await { list.adapter?.itemCount?.takeIf { it == 3 } }
        // No price is clicked here, so confirming goes on with the dialog's own default, which the
        // checks below see as ￥10.00 and 100 coins.
        dialog.findViewById<View>(R.id.tv_confirm_recharge).performClick()
        await { dialog.findViewById<View>(R.id.flow_pay).visibility.takeIf { it == View.VISIBLE } }
        assertEquals("待支付：￥10.00", dialog.findViewById<TextView>(R.id.tv_diamond_price).text.toString())
        dialog.findViewById<View>(R.id.ll_wechat_pay).performClick()
        val order = await { orders().firstOrNull() }
        assertEquals(listOf("WN", 100, 10.0, false), listOf(order["payType"], order["coin"], order["money"], order["paid"]))
        assertEquals(100, (server.users["100001"]!!["coin"] as Number).toInt())
    }

    @Test
    fun chargeWarningAsksFirstAndTheLimitRefuses() {
        TestServer.login(server)
        paidToday(600)
        val warned = confirmSecondPrice()
        val tip = await { (warned.supportFragmentManager.findFragmentByTag("rechargeLimitDialog") as DialogFragment?)?.dialog }
        tip.findViewById<View>(R.id.tv_agree).performClick()
        assertEquals(PayActivity::class.java.name, await { shadowOf(warned).nextStartedActivity }.component!!.className)
        paidToday(2000)
        val refused = confirmSecondPrice()
        await { (refused.supportFragmentManager.findFragmentByTag("rechargeLimitDialog") as DialogFragment?)?.dialog }
            .findViewById<View>(R.id.tv_agree).performClick()
        assertEquals("当天充值已达到限额", await { lastToast() })
        assertNull(shadowOf(refused).nextStartedActivity)
    }

    /** Only a test's own call sets a paid result: the paid branch then goes on to the main screen or phone binding. */
    @Test
    fun paidResultsGoOnToTheMainScreenOrPhoneBinding() {
        TestServer.login(server)
        val pay = payScreen(Intent().putExtra("diamondCount", 600).putExtra("price", 50))
        // The provider returns the instance held for this activity, so this is the ViewModel
        // PayActivity observes; LiveData setValue notifies a resumed observer at once, so the
        // toast and the start are checked without await.
        ViewModelProvider(pay)[PayViewModel::class.java].payResult.value = 600 to mapOf("resultStatus" to "9000")
        assertEquals("钻石充值成功", lastToast())
        assertEquals(MainActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        UserManager.updateUserInfoWith { phone = "" }
        val wechat = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 is the WeChat SDK's ERR_OK; with the phone emptied, this success leads to
        // phone binding rather than the main screen.
        wechat.onResp(PayResp().apply { errCode = 0 })
        assertEquals("微信支付成功", lastToast())
        assertEquals(BindingPhoneActivity::class.java.name, shadowOf(wechat).nextStartedActivity.component!!.className)
        assertEquals(100, UserManager.getUserInfo().coin)
    }
}
