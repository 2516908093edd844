/*
 * Runs each call flow against the stub server with anchor 200001, using CallTest's helpers: start,
 * call, signal, idle, coin and records. Each step waits with TestServer.await for the screen, the
 * anchor's received messages or the server's records to change, since the app answers from other
 * threads. The tests cover outgoing video and voice calls with their per-minute charges, match
 * answers and incoming calls that are answered or refused. They also cover a robot call, in-call
 * toggles, a gift during a call, and the heartbeat service with a ban.
 */
package com.chat.male.call

import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.message.giveFirstGift
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.chat.VideoChatActivity
import com.chat.male.moudel.chat.VoiceChatActivity
import com.chat.male.moudel.chat.dialog.GiftDialog
import com.chat.male.moudel.service.HeartService
import com.chat.male.register.lastToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Each call job as the app starts it, with the test anchor 200001 (video 40, voice 20 a minute). */
class CallJobsTest : CallTest() {

    /**
     * Opens the chat screen with anchor 200001 in the "anchorId" extra.
     */
    private fun chat() = open(MessageActivity::class.java, Intent().putExtra("anchorId", "200001"))

    /**
     * Waits for a stored record of anchor 200001 whose content starts with the given prefix.
     */
    private fun callRecord(prefix: String) = await { MessageRecordDao.findAllByAnchor("200001").find { it.content.startsWith(prefix) } }

    @Test
    fun outgoingVideoCallFromTheChatScreen() {
        start()
        // Waits until the stored callStartDeductionTime reads 10, so the charge timing below is
        // known.
        await { KeyValueStore.getInt("callStartDeductionTime", 0).takeIf { it == 10 } }
        chat().binding.bottomTab.ivSelectVideo.performClick()
        val call = call<VideoChatActivity>()
        await { received.takeIf { "视频" in it } }
        // While the call rings, the server marks user 100001 busy.
        assertEquals(true, server.users.getValue("100001")["busy"])
        signal("接收")
        // The anchor has answered, and the call timer showing means the call is connected.
        await { call.binding.callTime.isVisible.takeIf { it } }
        rtc.onUserJoined(200001, 0)
        assertEquals(1, call.binding.remoteVideoViewContainer.childCount)
        // The first charge comes after the seed's callStartDeductionTime (10 s), then one a minute.
        idle(9_000)
        // The short pause gives an early charge time to land before the check that none has.
        Thread.sleep(300)
        assertEquals(100, coin())
        idle(1_000)
        await { coin().takeIf { it == 60 } }
        idle(60_000)
        await { coin().takeIf { it == 20 } }
        call.binding.hangUpButton.performClick()
        await { received.takeIf { "挂断" in it } }
        // The last charge's id must match a call record whose time was filled in after the
        // hang-up.
        val id = records("callCharges").last()["id"]
        assertTrue(await { records("calls").find { it["id"] == id } }["time"]!!.isNotEmpty())
        callRecord("#通话时长s#")
        assertTrue(call.isFinishing)
    }

    @Test
    fun matchAnswerOpensTheVideoCallOrTheRechargeTip() {
        start()
        val match = answerMatch()
        val call = call<VideoChatActivity>()
        await { received.takeIf { "视频" in it } }
        assertTrue(match.isFinishing)
        call.binding.cancelButton.performClick()
        // With isRecharge 0 on the server and the user logged in again to pick it up, the next
        // match answer shows the dialog tagged mLogoGeneralTipDialog.
        server.users.getValue("100001")["isRecharge"] = 0
        TestServer.login(server)
        val unpaid = answerMatch()
        await { unpaid.supportFragmentManager.findFragmentByTag("mLogoGeneralTipDialog") }
    }

    @Test
    fun outgoingVoiceCallWaitsForTheAnchor() {
        start()
        chat().binding.bottomTab.ivSelectVoice.performClick()
        val call = call<VoiceChatActivity>()
        await { received.takeIf { "语音" in it } }
        assertFalse(call.isFinishing)
        // The first minute is charged when the anchor joins, the next a minute later.
        rtc.onUserJoined(200001, 0)
        // Starting from 100, one voice minute at 20 leaves 80.
        await { coin().takeIf { it == 80 } }
        // Joining again, as after a reconnect, charges nothing more.
        rtc.onUserJoined(200001, 0)
        idle(60_000)
        // One more minute takes 80 to 60, so the second join charged nothing.
        await { coin().takeIf { it == 60 } }
        // The anchor hangs up, so the call finishes, shows its toast and stores a voice-duration
        // record.
        signal("挂断")
        await { call.isFinishing.takeIf { it } }
        assertEquals("对方已挂断", lastToast())
        callRecord("#通话时长y#")
        await { records("calls").find { it["id"] == records("callCharges").last()["id"] } }
        // The balance is still 60 after the hang-up, so ending the call charged nothing more.
        assertEquals(60, coin())
    }

    @Test
    fun incomingVideoCallAnsweredThenBusyForAnother() {
        start()
        signal("视频")
        val call = call<VideoChatActivity>()
        call.binding.answerButton.performClick()
        await { received.takeIf { "接收" in it } }
        // Answering sets the anchor's callStatus on the server.
        await { server.anchors.getValue("200001")["callStatus"] }
        assertTrue(call.binding.callTime.isVisible)
        // Cleared so that the next wait sees only the reply to the second incoming call, which
        // must be the busy message.
        received.clear()
        signal("视频")
        await { received.takeIf { "忙碌" in it } }
    }

    @Test
    fun incomingVideoCallRefused() {
        start()
        signal("视频")
        call<VideoChatActivity>().binding.refuseButton.performClick()
        await { received.takeIf { "拒绝" in it } }
        await { server.anchors.getValue("200001")["refusedCalls"] }
        // A refused call sets callStatus to 0 and records a charge of "0" coins.
        assertEquals(0, await { server.anchors.getValue("200001")["callStatus"] })
        assertEquals("0", await { records("callCharges").lastOrNull() }["coin"])
    }

    @Test
    fun incomingVideoCallAnsweredWithoutRechargeIsRefused() {
        // Without a recharge, answering sends the anchor a refusal, as the wait below shows.
        start(recharged = false)
        signal("视频")
        call<VideoChatActivity>().binding.answerButton.performClick()
        await { received.takeIf { "拒绝" in it } }
        await { server.anchors.getValue("200001")["refusedCalls"] }
    }

    @Test
    fun robotCallLeadsAnUnrechargedUserToTheRechargeTip() {
        start(recharged = false)
        // A robot call message with isRobot "1". Answering it as a user without a recharge opens
        // the logoutDialog tip and sends no accept.
        signal("robot", mapOf("content" to """{"type":"call","anchorid":"200001","nickName":"小雨","isRobot":"1"}"""))
        val call = call<VideoChatActivity>()
        call.binding.answerButton.performClick()
        val tip = await { call.supportFragmentManager.findFragmentByTag("logoutDialog") as DialogFragment? }
        assertTrue(tip.isAdded)
        assertFalse("接收" in received)
    }

    @Test
    fun inCallToggles() {
        start()
        signal("视频")
        val video = call<VideoChatActivity>()
        video.binding.answerButton.performClick()
        await { video.binding.callTime.isVisible.takeIf { it } }
        // Turning the camera off changes the button text to "开启摄像" and shows the closed-video
        // layout.
        video.binding.videoSwitchButton.performClick()
        assertEquals("开启摄像", video.binding.videoSwitchButton.text.toString())
        assertTrue(video.binding.closeVideoLayout.isVisible)
        // Tapping the diamond tip opens the dialog tagged sRechargeDialog.
        video.binding.diamondTips.performClick()
        await { video.supportFragmentManager.findFragmentByTag("sRechargeDialog") }
        close(video)
        // answerMatch(2) leads to a voice call here. After hands-free is turned on, the button
        // reads "关闭免提".
        answerMatch(2)
        val voice = call<VoiceChatActivity>()
        rtc.onUserJoined(200001, 0)
        voice.binding.handsFreeButton.performClick()
        assertEquals("关闭免提", voice.binding.handsFreeButton.text.toString())
    }

    @Test
    fun giftInAVideoCallIsPaidAndReachesTheAnchor() {
        start()
        chat().binding.bottomTab.ivSelectVideo.performClick()
        val call = call<VideoChatActivity>()
        await { received.takeIf { "视频" in it } }
        signal("接收")
        await { call.binding.giftIcon.isVisible.takeIf { it } }
        call.binding.giftIcon.performClick()
        val dialog = await { call.supportFragmentManager.findFragmentByTag("giftDialog") as GiftDialog? }
        giveFirstGift(dialog)
        await { received.takeIf { "礼物" in it } }
        // The balance reads 90 once the gift has been paid.
        assertEquals(90, coin())
    }

    @Test
    fun heartbeatEveryMinuteAndBan() {
        start()
        // Starts HeartService the way the system would, with start id 1. It is destroyed in the
        // finally block whether or not the checks pass.
        val service = Robolectric.buildService(HeartService::class.java).create().startCommand(0, 1)
        try {
            // After one idle minute the server records a heartbeat. Once the user is banned, the
            // next beat clears the stored token and shows the ban toast.
            idle(60_000)
            await { server.users.getValue("100001")["lastHeart"] }
            server.users.getValue("100001")["banned"] = true
            idle(60_000)
            await { UserManager.getToken().takeIf { it.isEmpty() } }
            assertEquals("当前用户被封禁", lastToast())
        } finally {
            service.destroy()
        }
    }
}
