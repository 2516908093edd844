/*
 * Checks register screens that need no server: the agreement links on SelectRegisterActivity, the
 * agreement gate before one-tap registration, and phone-number validation. lastToast, also used by
 * the job tests, gives null when no toast has been shown or its view lacks a message TextView.
 */
package com.chat.male.register

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.chat.male.moudel.register.FastRegisterGenderActivity
import com.chat.male.moudel.register.InPutPhoneActivity
import com.chat.male.moudel.register.SelectRegisterActivity
import com.chat.male.moudel.register.WebViewActivity
import com.chat.male.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast


/** The text of the last toast: ToastUtils shows it in its own view. */
fun lastToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class RegisterScreensTest {

    // checkActivities(true) makes startActivity throw for an intent that no declared activity can
    // take, so every navigation checked here also targets a screen in the manifest.
    @Before
    fun refuseUndeclaredActivities() = shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

    @Test
    fun agreementLinksOpenWebView() {
        val activity = Robolectric.buildActivity(SelectRegisterActivity::class.java).setup().get()
        activity.binding.tvUserAgreement.performClick()
        assertEquals("用户协议", shadowOf(activity).nextStartedActivity.getStringExtra("title"))
        activity.binding.tvPrivacyPolicy.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertEquals("隐私政策", next.getStringExtra("title"))
    }

    @Test
    fun oneTapNeedsTheAgreement() {
        val activity = Robolectric.buildActivity(SelectRegisterActivity::class.java).setup().get()
        activity.binding.llFastSign.performClick()
        // Idling runs the pending dialog transaction; nothing has started before the user agrees.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = (activity.supportFragmentManager.findFragmentByTag("agreementDialog") as DialogFragment).requireDialog()
        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        assertEquals(FastRegisterGenderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyOrMalformedPhoneIsRefused() {
        // An empty field and a ten-digit number starting with 2 each get their own toast; a fresh
        // activity per case keeps one case's intent out of the next.
        for ((phone, message) in listOf("" to "请输入手机号码", "2345678901" to "手机号格式不正确，请检查手机号")) {
            val activity = Robolectric.buildActivity(InPutPhoneActivity::class.java).setup().get()
            activity.binding.etPhone.setText(phone)
            activity.binding.tvNextStep.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(message, lastToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }
}
