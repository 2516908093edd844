/*
 * Drives the call rules end to end on CallTest's fixture. Each test signs user 100001 in and
 * places or takes a call with anchor 200001. It then plays the anchor's side by sending RTM
 * signals with signal and reading the signal types the app sends back from received. Coins and
 * charge records are read from the stub server through coin and records, so each assertion sees
 * what the server kept. start comes first, and a call screen must be opened with call before its
 * buttons can be clicked, because Robolectric only records the intent the app started.
 */
package com.chat.male.call

import android.content.Intent
import androidx.core.view.isVisible
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.male.TestServer.await
import com.chat.male.moudel.chat.VideoChatActivity
import com.chat.male.moudel.chat.VoiceChatActivity
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.mine.RechargeActivity
import com.chat.male.register.lastToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The rules beneath the calls: coins short mid-call and at the start, the refused check, busy, the cancel charge. */
class CallRulesTest : CallTest() {

    /** An outgoing video call that the anchor took and that has had its first charge (100 → 60). */
    private fun videoInCall(): VideoChatActivity {
        start()
        answerMatch()
        val call = call<VideoChatActivity>()
        // Waiting for the app's 视频 invite to reach the anchor first means the 接收 below answers a
        // call that is already ringing.
        await { received.takeIf { "视频" in it } }
        signal("接收")
        // The call timer turning visible shows that the accept was handled and the call is
        // connected.
        await { call.binding.callTime.isVisible.takeIf { it } }
        // Ten seconds of main-looper time let the first charge run, and the wait below confirms
        // the server took it: 100 down to 60 is 40 coins.
        idle(10_000)
        await { UserManager.getUserInfo().coin.takeIf { it == 60 } }
        return call
    }

    @Test
    fun aChargeRefusedMidCallEndsTheCall() {
        val call = videoInCall()
        // Spent elsewhere: the app still holds 60 and asks; the server refuses.
        server.users.getValue("100001")["coin"] = 30
        // A further minute of looper time reaches the next charge, which the server refuses
        // because 30 is less than the 40 the first charge took.
        idle(60_000)
        await { received.takeIf { "挂断" in it } }
        assertEquals("扣费失败，通话中断，请重试", lastToast())
        await { call.isFinishing.takeIf { it } }
        // The server's 30 stands, so the refused charge took nothing.
        assertEquals(30, coin())
    }

    @Test
    fun hangingUpOrTheAnchorLeavingChargesNothingMore() {
        val call = videoInCall()
        // Counting the charges before hanging up lets any charge added by ending the call show up
        // as a difference.
        val charges = records("callCharges").size
        call.binding.hangUpButton.performClick()
        await { records("calls").takeIf { it.isNotEmpty() } }
        // The short real-time pause gives a late charge request time to land before the counts are
        // compared.
        Thread.sleep(300)
        assertEquals(60, coin())
        assertEquals(charges, records("callCharges").size)
        close(call)
        // The second call is placed only once the server shows the user as no longer busy.
        await { server.users.getValue("100001")["busy"].takeIf { it == false } }
        answerMatch()
        val next = call<VideoChatActivity>()
        signal("接收")
        await { next.binding.callTime.isVisible.takeIf { it } }
        // The anchor leaving is played through the RTC handler as remote user 200001 going
        // offline.
        rtc.onUserOffline(200001, 0)
        assertEquals("对方已挂断", lastToast())
        assertTrue(next.isFinishing)
    }

    @Test
    fun answeringWithTooFewCoinsRefusesAndShowsTheRechargeDialog() {
        // With 30 coins the user has less than the 40 a video charge took in videoInCall.
        start(coin = 30)
        signal("视频")
        val call = call<VideoChatActivity>()
        call.binding.answerButton.performClick()
        await { call.supportFragmentManager.findFragmentByTag("rechargeDialog") }
        await { received.takeIf { "拒绝" in it } }
        // The invite is turned down with 拒绝, and no 接收 is ever sent.
        assertFalse("接收" in received)
    }

    @Test
    fun theRefusedCheckSendsTheUserToRecharge() {
        // With 10 coins the match's call check is refused, so the app opens RechargeActivity and
        // finishes the match screen instead of starting a call.
        start(coin = 10)
        val match = answerMatch()
        val next = await { shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className == RechargeActivity::class.java.name } }
        assertTrue(next != null && match.isFinishing)
        assertEquals("余额不足，请充值后再拨打", lastToast())
    }

    /** Signed out and in again in one process: the first main screen is gone and a second one takes the call. */
    @Test
    fun aCallAfterSigningInAgainOpensOneScreen() {
        start()
        close(main)
        main = open(MainActivity::class.java, Intent())
        signal("视频")
        call<VideoChatActivity>().binding.answerButton.performClick()
        await { received.takeIf { "接收" in it } }
        idle(1_000)
        // No second screen is started after the one call screen.
        assertNull(shadowOf(app).nextStartedActivity)
        // No 忙碌 reply is sent either, so the app did not count itself as already in a call.
        assertFalse("忙碌" in received)
    }

    @Test
    fun theAnchorBusyEndsAVoiceCallUncharged() {
        start()
        answerMatch(2)
        val call = call<VoiceChatActivity>()
        await { received.takeIf { "语音" in it } }
        signal("忙碌")
        await { call.isFinishing.takeIf { it } }
        assertEquals("对方忙碌", lastToast())
        // The user still has the 100 coins start gave, so a busy anchor costs nothing.
        assertEquals(100, coin())
    }

    @Test
    fun refusedAndCancelledCallsSendTheCancelCharge() {
        start()
        answerMatch(2)
        val voice = call<VoiceChatActivity>()
        await { received.takeIf { "语音" in it } }
        signal("拒绝")
        await { voice.isFinishing.takeIf { it } }
        assertEquals("对方已拒绝", lastToast())
        // The refusal alone adds one cancel-charge record.
        await { records("callCharges").takeIf { it.size == 1 } }
        close(voice)
        answerMatch()
        val video = call<VideoChatActivity>()
        await { received.takeIf { "视频" in it } }
        video.binding.cancelButton.performClick()
        await { received.takeIf { "取消" in it } }
        // Two records or more are awaited, and then the pause lets any extra record land before
        // the exact list is compared.
        await { records("callCharges").takeIf { it.size >= 2 } }
        Thread.sleep(300)
        // Each record reads as type, callType and coin, and both carry a coin of 0.
        assertEquals(listOf("语音 2 0", "视频 2 0"), records("callCharges").map { "${it["type"]} ${it["callType"]} ${it["coin"]}" })
        val texts = MessageRecordDao.findAllByAnchor("200001").map { it.content }
        // The refusal and the cancel each also leave a message in the local chat history with this
        // anchor.
        assertTrue("#对方已拒绝y#" in texts && "#取消s#" in texts)
    }
}
