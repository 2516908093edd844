/*
 * Collects a nickname, age and avatar for a new account, then registers it and opens the main
 * screen. Phone, gender, verify code and invitation code arrive as intent extras from the start
 * helper. An avatar is either a random remote photo or a gallery pick. A picked image is
 * compressed, uploaded on an IO thread and then sent for image review, and only a passing review
 * sets avatarUrl. Submitting checks the local fields and sends the nickname for review. A passing
 * nickname result triggers the register call, and its success logs in, stores a few flags and
 * finishes the activity.
 */
package com.chat.male.moudel.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.activity.viewModels
import app.image.load
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseClickOutSideActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.base.LoadingDialog
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.shumei.viewmodel.ShuMeiValidateViewModel
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.OssUploadUtils
import com.chat.baselibrary.utils.PictureEngine
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityFastRegisterBinding
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.register.dialog.NumberPickerDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.noober.background.view.BLEditText
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

/**
 * 登录注册第二步
 */
class FastRegisterActivity : BaseClickOutSideActivity<ActivityFastRegisterBinding>(ActivityFastRegisterBinding::inflate) {
    companion object {
        /**
         * Builds the intent for this screen. The four extra keys must match the ones read in
         * initView, and the empty-string and 0 defaults are also what initView falls back to.
         */
        fun Context.start(phone: String = "", gender: Int = 0, verifyCode: String = "", invitationCode: String = "") {
            val intent = Intent(this, FastRegisterActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("gender", gender)
            intent.putExtra("verifyCode", verifyCode)
            intent.putExtra("invitationCode", invitationCode)
            startActivity(intent)
        }
    }

    private val commonViewModel: CommonViewModel by viewModels()
    private val shuMeiViewModel: ShuMeiValidateViewModel by viewModels()
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    // 性别，男：0， 女：1
    private var gender = 0
    /**
     * True from the moment a picked image starts compressing until its upload fails or its image
     * review result arrives. submitRegister refuses to proceed while it is set.
     */
    private var uploading = false
    private var phone = ""
    /**
     * Holds the avatar that registration will send: either a random remote photo or an uploaded
     * image that passed review. While it is empty, submitRegister stops.
     */
    private var avatarUrl = ""
    /**
     * Holds digits only, for example picking "25岁" stores "25". It stays empty until the age
     * picker returns a value.
     */
    private var age = ""
    private var verifyCode = ""
    private var invitationCode = ""
    /**
     * Target directory for Luban output. compressImage creates it on demand before each
     * compression.
     */
    private val compressDir = PathUtils.getExternalAppFilesPath() + "/image/compress"
    /**
     * Picker labels for ages 18 through 79 inclusive, 62 entries such as "18岁" and "79岁", built
     * once on first use.
     */
    private val ageDataList: ArrayList<String> by lazy {
        val dataList = arrayListOf<String>()
        for (value in 18..79) {
            dataList.add("${value}岁")
        }
        return@lazy dataList
    }
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Hands the nickname input to the base activity's click-outside handling.
     */
    override fun getOutsideViews(): List<BLEditText> = listOf(binding.nickNameInput)

    override fun initView(bundle: Bundle?) {
        phone = intent?.getStringExtra("phone").orEmpty()
        gender = intent?.getIntExtra("gender", 0) ?: 0
        verifyCode = intent?.getStringExtra("verifyCode").orEmpty()
        invitationCode = intent?.getStringExtra("invitationCode").orEmpty()
        binding.titleBar.tvCustomer.visibility = View.VISIBLE
        binding.titleBar.tvTitle.text = "填写资料"
        // Runs after gender is read from the intent, because the default avatar drawable depends
        // on it.
        initUserPhoto()
        fillDefaultNickname()
        commonViewModel.getCustomerLink()
        // A single observer handles both review types. The Triple carries the review type, the
        // reviewed value (image URL or nickname text) and whether it passed.
        shuMeiViewModel.validationResult.observe(this) { mValidationResult ->
            val type = mValidationResult.first
            val url = mValidationResult.second
            val isSafe = mValidationResult.third
            // 图片审核
            if (type == ShuMeiValidateViewModel.ShuMeiType.IMAGE) {
                // Cleared on either outcome, so a rejected image does not block submitting. When
                // the review fails, avatarUrl keeps its previous value.
                uploading = false
                if (isSafe) {
                    avatarUrl = url
                    binding.avatar.load {
                        setModel(url)
                        setSize(Size(400, 400))
                    }
                } else {
                    ToastUtils.showShort("头像审核失败")
                }
            }
            // 昵称审核
            else if (type == ShuMeiValidateViewModel.ShuMeiType.NICKNAME && isSafe) {
                showLoading()
                // Here url holds the reviewed nickname, so it is passed as the name argument
                // alongside the stored age, the avatar and the intent extras.
                userInfoViewModel.register(url, age, avatarUrl, phone, gender, verifyCode, invitationCode)
            }
        }
        userInfoViewModel.userRegisterLiveData.observe(this, { mRegister ->
            dismissLoading()
            val code = mRegister.first
            val message = mRegister.second
            val userEntity = mRegister.third
            // A non-zero code is treated as failure and its message is shown. Only code 0 proceeds
            // to login and navigation.
            if (code != 0){
                ToastUtils.showShort(message)
            } else {
                finishRegister(userEntity)
            }
        })
    }

    override fun afterCreate() {
        bindClickListeners(
            binding.titleBar.ivBack,
            binding.titleBar.tvCustomer,
            binding.avatar,
            binding.takePhoto,
            binding.ageText,
            binding.nickNameFlush,
            binding.nextStep
        ) {
            when (it) {
                binding.titleBar.ivBack -> {
                    finish()
                }
                binding.titleBar.tvCustomer -> {
                    WebViewActivity.openWebPageByType(this, 2)
                }
                // Both the avatar image and the take-photo button open the same single-image
                // gallery picker.
                binding.avatar,
                binding.takePhoto -> {
                    openGalleryPicker()
                }
                binding.ageText -> {
                    showAgePicker()
                }
                binding.nickNameFlush -> {
                    fillDefaultNickname()
                }
                binding.nextStep -> {
                    submitRegister()
                }
            }
        }
    }

    fun dismissLoading() {
        // Both loading helpers return early when isActive is false, and they check isShowing so
        // repeated calls do not show or dismiss twice.
        if (!isActive){
            return
        }
        if (loadingDialog.isShowing){
            loadingDialog.dismiss()
        }
    }

    fun showLoading() {
        if (!isActive){
            return
        }
        if (!loadingDialog.isShowing){
            loadingDialog.show()
        }
    }

    private fun compressImage(path: String){
        uploading = true
        if (!FileUtils.createOrExistsDir(compressDir)) {
            ToastUtils.showShort("图片损坏，请重新选择")
            dismissLoading()
            return
        }
        // ignoreBy(300) sets the size in KB below which Luban leaves the file uncompressed. The
        // filter keeps GIF and empty paths out of compression.
        Luban.with(this).load(path).ignoreBy(300).setTargetDir(compressDir)
            .filter { isNotGif(it) }
            .setCompressListener(object : OnCompressListener {

                override fun onSuccess(file: File) {
                    uploadAvatar(file.path)
                }

                override fun onError(e: Throwable) {
                    // If compression fails, the original file is uploaded instead, so the avatar
                    // flow still continues.
                    uploadAvatar(path)
                }

                override fun onStart() {

                }
            }).launch()
    }

    private fun initUserPhoto(){
        binding.avatar.setImageResource(
            if (gender == 0) {
                R.drawable.ic_male_avatar
            } else {
                R.drawable.ic_female_avatar
            }
        )
        commonViewModel.remoteUserPhotoLiveData.observe(this, { mUserPhotoList ->
            if (mUserPhotoList.isNotEmpty()) {
                // Picks one photo at random. Setting avatarUrl here lets the user submit without
                // uploading their own image.
                avatarUrl = mUserPhotoList.shuffled().take(1).first()
                binding.avatar.load {
                    setModel(avatarUrl)
                    setSize(Size(400, 400))
                }
            } else {
                ToastUtils.showShort("请手动上传头像")
            }
        })
        commonViewModel.getUserPhoto()
    }

    private fun finishRegister(entity: UserEntity?) {
        // A null entity yields an empty user id for the login call.
        userInfoViewModel.userLogin(entity?.userid.orEmpty())

        KeyValueStore.apply {
            // register_time is stored as TimeUtils's formatted string of the current time, not as
            // millis.
            putString("register_time", TimeUtils.millis2String(System.currentTimeMillis()))
            putInt("postSystemNum", 1)
            putBoolean("initBoyRegister", true)
        }
        MainActivity.launcher.start(this)
        finish()
    }

    private fun submitRegister() {
        // The checks run in order and stop at the first failure: upload in progress, empty trimmed
        // nickname, missing age, missing avatar, then age under 18.
        if (uploading){
            ToastUtils.showShort("正在上传图片，请稍后再试")
            return
        }
        val nickName = binding.nickNameInput.text.toString().trim()
        if (nickName.isEmpty()) {
            ToastUtils.showShort("昵称不能为空")
            return
        }
        if (age.isEmpty()) {
            ToastUtils.showShort("请选择年龄")
            return
        }
        if (avatarUrl.isEmpty()) {
            ToastUtils.showShort("请上传头像")
            return
        }
        if (age.toInt() < 18){
            ToastUtils.showShort("当前未向未成年开放")
            return
        }
        // Registration itself happens only when the NICKNAME review comes back as passing, in the
        // observer set up in initView.
        shuMeiViewModel.validateContent(ShuMeiValidateViewModel.ShuMeiType.NICKNAME, nickName)
    }

    private fun showAgePicker() {
        val ageDialog = NumberPickerDialog()
        ageDialog.dataList = ageDataList
        ageDialog.callback = object : BaseDialogFragment.OnResultListener {
            override fun onResult(result: Int, state: String) {
                // A result of 1 with a non-empty label is taken as a confirmed pick. The field
                // shows the label, while age keeps only the number.
                if (result == 1 && state.isNotEmpty()) {
                    age = state.replace("岁", "", true)
                    binding.ageText.setText(state)
                }
            }
        }
        ageDialog.show(supportFragmentManager, "selectAgeDialog")
    }

    private fun openGalleryPicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureEngine.imageEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    result.firstOrNull()?.let { media ->
                        val realPath = media.realPath
                        // compressImage marks uploading before the dialog is shown. The dialog is
                        // later dismissed by uploadAvatar's success or failure paths.
                        compressImage(realPath)
                        showLoading()
                    }
                }

                override fun onCancel() {
                    ToastUtils.showShort("图片损坏，请重新选择")
                }
            })
    }

    private fun fillDefaultNickname(){
        // Chooses one random entry from AppConfig's word list, then moves the cursor to the end of
        // the filled text.
        val nickName = AppConfig.instance.getWordList().shuffled().take(1).first()
        binding.nickNameInput.setText(nickName)
        binding.nickNameInput.setSelection(nickName.length)
    }

    /**
     * Returns false for null, empty or .gif paths, and true otherwise. The check ignores case, so
     * "A.GIF" also returns false.
     */
    private fun isNotGif(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val lowerCase: String = path.lowercase(Locale.getDefault())
        return !lowerCase.endsWith(".gif")
    }

    private fun uploadAvatar(path: String){
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                // This local avatarUrl shadows the field. The field itself is set only after the
                // image review passes.
                val avatarUrl = OssUploadUtils.uploadImage(path)
                // An empty URL from the uploader counts as failure: uploading is cleared and no
                // review is requested.
                if (avatarUrl.isEmpty()) {
                    uploading = false
                    ToastUtils.showShort("图片上传失败")
                    dismissLoading()
                    return false
                }
                // Hands the uploaded URL to image review. The result arrives through
                // validationResult, which clears uploading.
                shuMeiViewModel.validateImage(ShuMeiValidateViewModel.ShuMeiType.IMAGE, avatarUrl)
                return true
            }

            // Runs when doInBackground throws, and resets the same state as the empty-URL branch.
            override fun onFail(t: Throwable?) {
                super.onFail(t)
                uploading = false
                ToastUtils.showShort("图片上传失败")
                dismissLoading()
            }

            override fun onSuccess(result: Boolean?) {
                // Dismisses loading whatever the Boolean result, so the dialog closes once the
                // upload and review request are done.
                dismissLoading()
            }
        })
    }
}
