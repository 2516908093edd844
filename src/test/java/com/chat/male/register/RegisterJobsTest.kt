/*
 * Follows phone login, a wrong SMS code and one-tap registration through their screens against a
 * TestServer, building each next activity from the intent the previous one started. The code
 * entered is the one the server recorded as sent. A successful path ends on MainActivity with
 * UserManager holding the server user's id as token and its loginToken.
 */
package com.chat.male.register

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.register.FastRegisterActivity
import com.chat.male.moudel.register.FastRegisterGenderActivity
import com.chat.male.moudel.register.InPutPhoneActivity
import com.chat.male.moudel.register.PhoneRegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The register and login jobs through their screens, against the stub server in-process. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {
    private val server = TestServer.start()

    @After
    fun stopServer() = server.stop()

    /** Opens the code screen the way InPutPhoneActivity does for [phone]. */
    private fun phoneScreen(phone: String): PhoneRegisterActivity {
        val input = Robolectric.buildActivity(InPutPhoneActivity::class.java).setup().get()
        input.binding.etPhone.setText(phone)
        input.binding.tvNextStep.performClick()
        val next = await { shadowOf(input).nextStartedActivity }
        // Read with default true, so this passes only if InPutPhoneActivity passed needShowInvite
        // as false.
        assertFalse(next.getBooleanExtra("needShowInvite", true))
        return Robolectric.buildActivity(PhoneRegisterActivity::class.java, next).setup().get()
    }

    @Test
    fun phoneLoginWithTheSmsCode() {
        val activity = phoneScreen("13800000001")
        activity.binding.tvGetCaptcha.performClick()
        // Polls the server's record of sent codes until the send request has arrived.
        activity.binding.etCaptcha.setText(await { server.sentCodes["13800000001"] })
        activity.binding.tvNextStep.performClick()
        assertEquals(MainActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component!!.className)
        assertEquals("100001", UserManager.getToken())
        assertEquals(server.users["100001"]!!["loginToken"], UserManager.getUserInfo().loginToken)
    }

    @Test
    fun wrongCodeIsRefused() {
        val activity = phoneScreen("13800000001")
        val before = UserManager.getToken()
        activity.binding.tvGetCaptcha.performClick()
        val code = await { server.sentCodes["13800000001"] }
        // Chooses a code sure to differ from the sent one: 222222 if the server sent 111111, else
        // 111111.
        activity.binding.etCaptcha.setText(if (code == "111111") "222222" else "111111")
        activity.binding.tvNextStep.performClick()
        assertEquals("验证码错误", await { lastToast() })
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(before, UserManager.getToken())
    }

    @Test
    fun oneTapRegisterCreatesTheAccount() {
        val gender = Robolectric.buildActivity(FastRegisterGenderActivity::class.java).setup().get()
        gender.binding.nextStep.performClick()
        val activity = Robolectric.buildActivity(FastRegisterActivity::class.java, shadowOf(gender).nextStartedActivity).setup().get()
        activity.binding.ageText.performClick()
        // Idling the main looper lets the age dialog's transaction run, so the dialog is found
        // without await.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("selectAgeDialog") as DialogFragment
        picker.requireDialog().findViewById<TextView>(R.id.tv_sure).performClick()
        // Captures the nickname the screen shows, to find the new account on the server
        // afterwards.
        val nickName = activity.binding.nickNameInput.text.toString()
        // Waits for the photo value on the activity's own CommonViewModel before pressing next;
        // the provider returns the instance the screen uses.
        await { ViewModelProvider(activity)[CommonViewModel::class.java].remoteUserPhotoLiveData.value }
        activity.binding.nextStep.performClick()
        assertEquals(MainActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component!!.className)
        // single throws unless exactly one account has that nickname, so this also checks that no
        // duplicate was created.
        val user = server.users.values.single { it["nickName"] == nickName }
        assertEquals(user["userid"], UserManager.getToken())
        assertEquals(user["loginToken"], UserManager.getUserInfo().loginToken)
    }
}
