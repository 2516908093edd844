/*
 * Shows the signed-in user's profile and sends each field edit down one of two paths. Avatar,
 * nickname and signature edits first go to ShuMeiValidateViewModel. Its validationResult observer
 * then either passes the value to UserInfoViewModel.updateUserInfo or, for the signature, to
 * UserManager.updatePersonSign, and shows a toast when the check fails. Age, height, weight and
 * emotion state skip that check and go straight from a NumberPickerDialog to updateUserInfo. The
 * screen redraws from the UserManager user LiveData, while updateUserInfoLiveData is used only to
 * toast failures.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.image.load
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.shumei.viewmodel.ShuMeiValidateViewModel
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityEditInfoBinding
import com.chat.male.moudel.mine.dialog.GeneralEditDialog
import com.chat.male.moudel.register.dialog.NumberPickerDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class EditInfoActivity : BaseActivity<ActivityEditInfoBinding>(ActivityEditInfoBinding::inflate) {

    companion object {
        fun Context.start() {
            startActivity(Intent(this, EditInfoActivity::class.java))
        }
        /**
         * Both functions compile to a static start(Context) on the companion, so this one is
         * renamed for the JVM to avoid a signature clash; Kotlin callers can still call
         * start(context).
         */
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    private val shuMeiViewModel by viewModels<ShuMeiValidateViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    private val emotionDataList by lazy { arrayListOf("单身", "寻找知己", "离婚") }
    /**
     * Age options run from 18岁 to 79岁, 62 entries; showNumberPicker strips the 岁 suffix before
     * sending.
     */
    private val ageDataList by lazy { ArrayList<String>().apply { for (age in 18..79) add("${age}岁") } }
    /**
     * Twenty options in steps of 5: h = 0 gives 160cm and h = 19 gives 255cm.
     */
    private val heightDataList by lazy { ArrayList<String>().apply { for (h in 0..19) add("${h * 5 + 160}cm") } }
    /**
     * Twenty options from 45kg (w = 0) to 140kg (w = 19), in steps of 5.
     */
    private val weightDataList by lazy { ArrayList<String>().apply { for (w in 0..19) add("${w * 5 + 45}kg") } }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.tvTitle.text = getString(R.string.edit_info_title)

        // 初始显示用户信息
        initUserInfo(UserManager.getUserInfo())

        // 观察用户信息变化
        UserManager.getUserInfoLiveData().observe(this) { user -> initUserInfo(user) }

        // ShuMei 校验结果
        shuMeiViewModel.validationResult.observe(this) { triple ->
            val type = triple.first
            val data = triple.second
            val suc = triple.third
            when (type) {
                // For IMAGE, data is the uploaded photo URL given to validateImage in
                // updateAvatar, so the photo is saved only after it passes this check.
                ShuMeiValidateViewModel.ShuMeiType.IMAGE -> {
                    if (suc) {
                        userInfoViewModel.updateUserInfo("api/user/photo/update", "photo", data)
                    } else {
                        ToastUtils.showShort("头像审核失败")
                    }
                }
                ShuMeiValidateViewModel.ShuMeiType.NICKNAME -> {
                    if (suc) {
                        userInfoViewModel.updateUserInfo("api/user/name/update", "name", data)
                    } else {
                        ToastUtils.showShort("昵称校验不通过，含有非法字符")
                    }
                }
                ShuMeiValidateViewModel.ShuMeiType.SIGN -> {
                    if (suc) {
                        // The signature does not go through updateUserInfo, so no "sign" key
                        // reaches the failure observer below.
                        UserManager.updatePersonSign(data)
                    } else {
                        ToastUtils.showShort("个性签名校验不通过，含有非法字符")
                    }
                }
                else -> {}
            }
        }

        // 服务器更新结果
        userInfoViewModel.updateUserInfoLiveData.observe(this) { resultPair ->
            val key = resultPair.first
            val success = resultPair.second
            // Keys match the second argument given to updateUserInfo. Success shows no toast here;
            // new values appear only when the UserManager LiveData emits.
            when (key) {
                "photo" -> if (!success) ToastUtils.showShort("更改头像失败")
                "name" -> if (!success) ToastUtils.showShort("更改昵称失败")
                "age" -> if (!success) ToastUtils.showShort("更改年龄失败")
                "height" -> if (!success) ToastUtils.showShort("更改身高失败")
                "weight" -> if (!success) ToastUtils.showShort("更改体重失败")
                "emotionState" -> if (!success) ToastUtils.showShort("更改情感状态失败")
            }
        }
    }

    // ─────────────────────────────────────────
    // 用户信息绑定
    // ─────────────────────────────────────────

    private fun initUserInfo(user: UserEntity) {
        // This runs again on every LiveData emission, so each view must be fully reset here rather
        // than only changed.
        binding.avatar.load { setModel(user.photo) }
        binding.nickNameText.text = user.nickName
        binding.userIdText.text = user.userid
        // Only sex 0 maps to 男; any other value, including unexpected ones, shows 女.
        binding.genderText.text = if (user.sex == 0) "男" else "女"
        // Age skips setInfoText, so an age of 0 shows "0岁" instead of the placeholder.
        binding.ageText.text = "${user.age}岁"

        // A null or non-positive height becomes "", which setInfoText shows as the placeholder;
        // for example null → 0 → "" → "待完善".
        val height = user.height ?: 0
        setInfoText(binding.heightText, if (height > 0) "${height}cm" else "")

        val weight = user.weight ?: 0
        setInfoText(binding.weightText, if (weight > 0) "${weight}kg" else "")

        setInfoText(binding.emotionText, user.emotionState ?: "")
        binding.addressText.text = user.address

        val sign = user.customPersonSign
        // An empty signature shows a prompt in place of the text.
        if (sign.isNotEmpty()) binding.signText.text = sign
        else binding.signText.text = "介绍下你自己"

        showTags(user.label)
    }

    /**
     * The color is set in both branches because the same TextView is reused across updates. A
     * field that becomes filled must lose the highlight color.
     */
    private fun setInfoText(tv: TextView, value: String) {
        if (value.isEmpty()) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_FF6796))
            tv.text = "待完善"
        } else {
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_777777))
            tv.text = value
        }
    }

    private fun showTags(label: String?) {
        // A null or empty label hides the tag layout but keeps whatever adapter was set before.
        if (label.isNullOrEmpty()) {
            binding.personalityTags.visibility = View.GONE
        } else {
            val labels = parseTags(label)
            // A new adapter is built each time, so the tags always match the latest label string.
            binding.personalityTags.adapter = object : TagAdapter<String>(labels) {
                override fun getView(parent: FlowLayout, position: Int, tag: String): View {
                    val tv = LayoutInflater.from(this@EditInfoActivity)
                        .inflate(R.layout.item_personality_tag, parent, false) as TextView
                    tv.text = tag
                    return tv
                }
            }
            binding.personalityTags.visibility = View.VISIBLE
        }
    }

    private fun parseTags(label: String): ArrayList<String> {
        // Only one trailing comma is removed: "a,b," → "a,b" → ["a", "b"]. A doubled comma such as
        // "a,,b" still gives an empty tag between them.
        val cleaned = label.replace(",$".toRegex(), "")
        return ArrayList(cleaned.split(","))
    }

    // ─────────────────────────────────────────
    // 操作方法
    // ─────────────────────────────────────────

    private fun updateAvatar() {
        // Only a successful upload starts the image check. A failed pick or upload only shows a
        // toast.
        PictureSelectorUtils.selectAndCompressAndUpload(this, 300) { isSuccess, photoUrl ->
            if (isSuccess) shuMeiViewModel.validateImage(ShuMeiValidateViewModel.ShuMeiType.IMAGE, photoUrl)
            else ToastUtils.showShort("图片损坏，请重新选择")
        }
    }

    private fun editNickname() {
        showEditDialog(R.drawable.ic_read_girl, "修改昵称", "请输入昵称", object : BaseDialogFragment.OnResultListener {
            override fun onResult(type: Int, state: String) {
                // Nothing happens unless the dialog reports type 1 with non-empty text. The typed
                // nickname is checked first and saved later through the validationResult observer.
                if (type == 1 && state.isNotEmpty()) {
                    shuMeiViewModel.validateContent(ShuMeiValidateViewModel.ShuMeiType.NICKNAME, state)
                }
            }
        })
    }

    private fun editSign() {
        showEditDialog(R.drawable.ic_light_girl, "个性签名", "请输入个性签名", object : BaseDialogFragment.OnResultListener {
            override fun onResult(type: Int, state: String) {
                // Same rule as the nickname. A passing signature is saved locally through
                // UserManager rather than through updateUserInfo.
                if (type == 1 && state.isNotEmpty()) {
                    shuMeiViewModel.validateContent(ShuMeiValidateViewModel.ShuMeiType.SIGN, state)
                }
            }
        })
    }

    /**
     * Builds and shows a GeneralEditDialog under a fixed fragment tag. The caller's listener
     * receives the dialog's result.
     */
    private fun showEditDialog(
        @DrawableRes icon: Int,
        title: String,
        hint: String,
        callback: BaseDialogFragment.OnResultListener
    ) {
        val dialog = GeneralEditDialog()
        dialog.setIconRes(icon)
        dialog.setTitle(title)
        dialog.setHint(hint)
        dialog.setCancelText("取消")
        dialog.setAgreeText("确定")
        dialog.callback = callback
        dialog.show(supportFragmentManager, "GeneralEditDialog")
    }

    /**
     * type picks the endpoint and field key: 0 age, 1 height, 2 weight, 3 emotion state. It must
     * match the list passed in, or the unit suffix will not be stripped.
     */
    private fun showNumberPicker(list: ArrayList<String>, type: Int) {
        val dialog = NumberPickerDialog()
        dialog.dataList = list
        dialog.callback = (object : BaseDialogFragment.OnResultListener {
            // Named type2 so the outer type, captured by this listener, stays visible inside it.
            override fun onResult(type2: Int, state: String) {
                if (type2 == 1 && state.isNotEmpty()) {
                    when (type) {
                        0 -> {
                            val age = state.replace("岁", "", ignoreCase = true)
                            userInfoViewModel.updateUserInfo("api/user/age/update", "age", age)
                        }
                        1 -> {
                            // The display suffix is stripped before sending, for example "170cm" →
                            // "170". ignoreCase also removes "CM".
                            val height = state.replace("cm", "", ignoreCase = true)
                            userInfoViewModel.updateUserInfo("api/user/height/update", "height", height)
                        }
                        2 -> {
                            val weight = state.replace("kg", "", ignoreCase = true)
                            userInfoViewModel.updateUserInfo("api/user/weight/update", "weight", weight)
                        }
                        3 -> {
                            // Emotion values have no unit and are sent exactly as shown.
                            userInfoViewModel.updateUserInfo("api/user/emotion/state/update", "emotionState", state)
                        }
                    }
                }
            }
        })
        dialog.show(supportFragmentManager, "NumberPickerDialog")
    }

    override fun onLazyClick() {
        // One listener handles every editable view. Taps on the displayed value texts open their
        // editors, so those views double as buttons.
        bindClickListeners(
            binding.titleBar.ivBack,
            binding.avatar,
            binding.natureRow,
            binding.nickNameText,
            binding.signText,
            binding.ageText,
            binding.heightText,
            binding.weightText,
            binding.emotionText
        ) { view ->
            when (view) {
                binding.titleBar.ivBack -> finish()
                binding.avatar -> updateAvatar()
                binding.natureRow -> PersonalityTagActivity.start(this)
                binding.nickNameText -> editNickname()
                binding.signText -> editSign()
                // The second argument must match the branch in showNumberPicker that parses the
                // list's suffix.
                binding.ageText -> showNumberPicker(ageDataList, 0)
                binding.heightText -> showNumberPicker(heightDataList, 1)
                binding.weightText -> showNumberPicker(weightDataList, 2)
                binding.emotionText -> showNumberPicker(emotionDataList, 3)
            }
        }
    }
}
