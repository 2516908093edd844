/*
 * Works through the profile pages reached from the mine tab. Each test signs user 100001 in
 * against the stub server, then checks both the screen and the server's stored user map. Text is
 * edited through the GeneralEditDialog that a tap opens, and numbers through NumberPickerDialog.
 * Pictures are supplied by calling the picture selector's result listener directly with a
 * temporary PNG. later() and the reset in pickPicture are needed because the app's views and the
 * selector both drop taps that come too soon after the last one. bindingScreen asks for an SMS
 * code and returns the one the server recorded, so tests can type it or a different one.
 */
package com.chat.male.mine

import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chat.baselibrary.manager.UserManager
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.mine.AlbumActivity
import com.chat.male.moudel.mine.BindingPhoneActivity
import com.chat.male.moudel.mine.EditInfoActivity
import com.chat.male.moudel.mine.IDAuthActivity
import com.chat.male.moudel.mine.PersonalityTagActivity
import com.chat.male.moudel.mine.SettingActivity
import com.chat.male.moudel.mine.TaskCenterActivity
import com.chat.male.register.lastToast
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.shawnlin.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The profile pages opened from the mine tab, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * A new server for each test. stop() also clears the signed-in user so the next test starts
     * signed out.
     */
    private val server = TestServer.start()

    @After
    fun stop() {
        server.stop()
        UserManager.clearUserInfo()
    }

    /** Lets the 400 ms that a view takes between two taps pass (by the wall clock, which the app reads). */
    private fun later() = Thread.sleep(410)

    /**
     * Builds an activity of the given class, takes it through create, start and resume, and
     * returns it.
     */
    private fun <T : FragmentActivity> open(type: Class<T>) = Robolectric.buildActivity(type).setup().get()

    /** The dialog that [tag] names, once shown. */
    private fun FragmentActivity.dialog(tag: String) =
        await { supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }.requireDialog()

    /**
     * Taps a field, types into the edit dialog it opens and confirms. The field only changes after
     * the app handles the confirm, so callers await its text.
     */
    private fun FragmentActivity.editText(view: View, text: String) {
        view.performClick()
        val dialog = dialog("GeneralEditDialog")
        dialog.findViewById<EditText>(R.id.et_content).setText(text)
        dialog.findViewById<View>(R.id.tv_agree).performClick()
    }

    /**
     * Taps [view] and answers the picture selector that it opens with a small PNG. The selector
     * ignores a tap within 600 ms of its last one, by a clock that each test restarts.
     */
    private fun pickPicture(view: View) {
        // Setting the static lastClickTime to -600 puts even a clock reading of 0 a full 600 ms
        // after the last tap (0 minus -600), so this tap is not dropped.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)
        view.performClick()
        // An 8 by 8 bitmap compressed as PNG gives a real image file on disk for the upload to
        // read.
        val file = File.createTempFile("pick", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Hands the file to the selector's result callback as if the user had picked it. realPath
        // is the only field set.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = file.path }))
    }

    @Test
    fun editedProfileIsKeptAndShownAgain() {
        TestServer.login(server)
        val activity = open(EditInfoActivity::class.java)
        activity.editText(activity.binding.nickNameText, "小张")
        await { activity.binding.nickNameText.text.toString().takeIf { it == "小张" } }
        activity.binding.heightText.performClick()
        val picker = activity.dialog("NumberPickerDialog")
        // Picker index 3 must be stored as 170 on the server and shown as 170cm when the page is
        // reopened.
        picker.findViewById<NumberPicker>(R.id.np_age).value = 3
        picker.findViewById<View>(R.id.tv_sure).performClick()
        // Waits until the height reaches the server before the next edit starts.
        await { server.users["100001"]!!["height"] }
        activity.editText(activity.binding.signText, "喜欢旅行")
        await { activity.binding.signText.text.toString().takeIf { it == "喜欢旅行" } }
        pickPicture(activity.binding.avatar)
        // The photo URL is awaited until it is non-empty. With the base URL stripped, it must name
        // an object the server stored.
        val photo = await { server.users["100001"]!!["photo"]?.toString()?.takeIf { it.isNotEmpty() } }
        assertTrue(photo, server.objects.objects.containsKey(photo.removePrefix(server.baseUrl)))
        assertEquals("小张", server.users["100001"]!!["nickName"])
        assertEquals(170, server.users["100001"]!!["height"])
        // Finishing and opening a new EditInfoActivity shows that the values are loaded again, not
        // just left on the old views.
        activity.finish()
        with(open(EditInfoActivity::class.java).binding) {
            assertEquals("小张", nickNameText.text.toString())
            assertEquals("170cm", heightText.text.toString())
            assertEquals("喜欢旅行", signText.text.toString())
        }
        assertEquals(photo, UserManager.getUserInfo().photo)
    }

    @Test
    fun refusedNicknameIsNotSent() {
        TestServer.login(server)
        val activity = open(EditInfoActivity::class.java)
        // A nickname the app refuses. The toast reports illegal characters, and neither the server
        // nor the field changes.
        activity.editText(activity.binding.nickNameText, "加我微信")
        assertEquals("昵称校验不通过，含有非法字符", await { lastToast() })
        assertEquals("老张", server.users["100001"]!!["nickName"])
        assertEquals("老张", activity.binding.nickNameText.text.toString())
    }

    @Test
    fun chosenTagsAreSavedAndShownOnTheProfile() {
        TestServer.login(server)
        val activity = open(PersonalityTagActivity::class.java)
        // Children 7 and 24 of the tag flow are two tags. The server's label field joins their
        // names with a comma after each one.
        activity.binding.tagFlow.getChildAt(7).performClick()
        activity.binding.tagFlow.getChildAt(24).performClick()
        activity.binding.titleBar.tvAction.performClick()
        await { activity.isFinishing.takeIf { it } }
        assertEquals("逗比,暖男,", server.users["100001"]!!["label"])
        val tags = open(EditInfoActivity::class.java).binding.personalityTags
        // The profile shows one view per tag, so the empty part after the trailing comma is not
        // shown.
        assertEquals(listOf("逗比", "暖男"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun albumAddsAnUploadedPhotoAndDeletesTheSelected() {
        TestServer.login(server)
        val activity = open(AlbumActivity::class.java)
        val list = activity.binding.albumList
        // Two items before any upload. Position 1 is the tile whose tap opens the picker.
        await { list.adapter!!.itemCount.takeIf { it == 2 } }
        pickPicture(await { list.findViewHolderForAdapterPosition(1) }.itemView)
        await { list.adapter!!.itemCount.takeIf { it == 3 } }
        // A function, so each call reads the server's current photo list.
        val photos = { server.users["100001"]!!["photos"] as List<Map<String, Any?>> }
        // Three list items now stand for two server photos, so the list holds one item more than
        // the server has photos.
        assertEquals(2, photos().size)
        // The title bar action, a tap on position 1 and the delete button remove one photo. Only
        // the photo with id 2 is left on the server.
        activity.binding.titleBar.tvAction.performClick()
        await { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        activity.binding.deletePhotoButton.performClick()
        await { list.adapter!!.itemCount.takeIf { it == 2 } }
        assertEquals(listOf(2L), photos().map { (it["photoid"] as Number).toLong() })
    }

    @Test
    fun realNameCheckPassesAndIsRemembered() {
        TestServer.login(server)
        val activity = open(IDAuthActivity::class.java)
        // The form is awaited because this page shows authComplete instead for a verified user, as
        // the second visit below does.
        await { activity.binding.auth.visibility.takeIf { it == View.VISIBLE } }
        activity.binding.name.setText("张三")
        activity.binding.idNumber.setText("11010519491231002X")
        activity.binding.confirm.performClick()
        await { activity.binding.authComplete.visibility.takeIf { it == View.VISIBLE } }
        // A second visit goes straight to the completed view, which shows that the result was
        // kept.
        val again = open(IDAuthActivity::class.java)
        await { again.binding.authComplete.visibility.takeIf { it == View.VISIBLE } }
    }

    @Test
    fun idFieldsAreCheckedBeforeSending() {
        TestServer.login(server)
        val activity = open(IDAuthActivity::class.java)
        // The fields are checked in order, and the toast names the first one that is missing.
        activity.binding.confirm.performClick()
        assertEquals("请输入您的姓名", lastToast())
        activity.binding.name.setText("张三")
        // An all-space number counts as missing, just like an empty one.
        activity.binding.idNumber.setText("  ")
        // Waits out the 400 ms tap gap so the next confirm is not dropped.
        later()
        activity.binding.confirm.performClick()
        assertEquals("请输入您的身份证号码", lastToast())
        // This number does not pass the check. The form stays up and no certNo is stored on the
        // server.
        activity.binding.idNumber.setText("110105194912310021")
        later()
        activity.binding.confirm.performClick()
        await { activity.binding.auth.visibility.takeIf { it == View.VISIBLE } }
        assertNull(server.users["100001"]!!["certNo"])
    }

    /** Opens phone binding from the settings of a user without a phone, and asks for a code. */
    private fun bindingScreen(phone: String): Pair<BindingPhoneActivity, String> {
        // Clears the phone on the server before login, so the signed-in user has none.
        server.users["100001"]!!["phone"] = ""
        TestServer.login(server)
        val settings = open(SettingActivity::class.java)
        settings.binding.llBindPhone.performClick()
        // The binding screen is built from the intent that the settings screen started.
        val activity = Robolectric.buildActivity(BindingPhoneActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        activity.binding.phoneInput.setText(phone)
        activity.binding.sendCodeText.performClick()
        // Returns the screen together with the code the server recorded for this number.
        return activity to await { server.sentCodes[phone] }
    }

    @Test
    fun phoneIsBoundWithTheSmsCode() {
        val (activity, code) = bindingScreen("13900000009")
        activity.binding.captchaInput.setText(code)
        activity.binding.nextStepButton.performClick()
        // The code-sent toast comes first, so takeIf skips it and await returns the next toast.
        assertEquals("绑定手机号成功", await { lastToast()?.takeIf { it != "验证码发送成功" } })
        assertTrue(activity.isFinishing)
        assertEquals("13900000009", UserManager.getUserInfo().phone)
        assertEquals("13900000009", server.users["100001"]!!["phone"])
    }

    @Test
    fun wrongCodeDoesNotBindThePhone() {
        val (activity, code) = bindingScreen("13900000009")
        // Types whichever of two fixed codes differs from the sent one, so the code is always
        // wrong.
        activity.binding.captchaInput.setText(if (code == "111111") "222222" else "111111")
        activity.binding.nextStepButton.performClick()
        assertEquals("绑定手机号失败", await { lastToast()?.takeIf { it != "验证码发送成功" } })
        assertFalse(activity.isFinishing)
        // Both the app and the server keep the empty phone that bindingScreen set.
        assertEquals("", UserManager.getUserInfo().phone)
        assertEquals("", server.users["100001"]!!["phone"])
    }

    @Test
    fun taskCentreShowsDoneTasksAndOpensTheirPages() {
        TestServer.login(server)
        val activity = open(TaskCenterActivity::class.java)
        val list = activity.binding.rcvTask
        // Position 2 is the album task, which this user has already completed.
        val album = await { list.findViewHolderForAdapterPosition(2) }.itemView
        assertEquals("上传相册", album.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, album.findViewById<View>(R.id.tv_task_complete).visibility)
        album.performClick()
        assertEquals(AlbumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Position 4 opens the real-name page.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(IDAuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
