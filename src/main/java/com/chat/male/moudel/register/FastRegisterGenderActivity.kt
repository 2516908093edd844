package com.chat.male.moudel.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.databinding.ActivityFastGenderBinding

class FastRegisterGenderActivity : BaseActivity<ActivityFastGenderBinding>(ActivityFastGenderBinding::inflate) {

    private val viewModel by viewModels<CommonViewModel>()

    companion object Launcher {
        fun Context.start() {
            startActivity(Intent(this, FastRegisterGenderActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.tvTitle.text = "性别选择"
        // The same text serves as the title and as the behavior label sent with localClassName.
        viewModel.uploadUserBehavior(localClassName, "性别选择")
        // Preselects position 0, so nextStep always has a gender even if the user taps nothing.
        selectTab(0)
    }

    override fun afterCreate() {
        bindClickListeners(
            binding.titleBar.ivBack,
            binding.maleAvatar,
            binding.maleText,
            binding.femaleAvatar,
            binding.femaleText,
            binding.nextStep
        ) {
            when (it) {

                binding.titleBar.ivBack -> {
                    finish()
                }
                // The frame and its label map to the same tab, so tapping either one selects it.
                binding.maleAvatar, binding.maleText -> {
                    selectTab(0)
                }
                binding.femaleAvatar, binding.femaleText -> {
                    selectTab(1)
                }
                binding.nextStep -> {
                    with(FastRegisterActivity) {
                        // Sends 0 when maleAvatar is selected and 1 otherwise. This depends on
                        // selectTab keeping exactly one pair selected.
                        this@FastRegisterGenderActivity.start(gender = if (binding.maleAvatar.isSelected) 0 else 1)
                    }
                }
            }
        }
    }

    /**
     * Position 0 selects the maleAvatar/maleText pair and 1 selects femaleAvatar/femaleText. Any other
     * value clears both pairs, and nextStep would then send 1.
     */
    private fun selectTab(position: Int) {
        binding.maleAvatar.isSelected = position == 0
        binding.maleText.isSelected = position == 0
        binding.femaleAvatar.isSelected = position == 1
        binding.femaleText.isSelected = position == 1
    }

}
