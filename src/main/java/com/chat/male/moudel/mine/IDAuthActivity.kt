/*
 * Validates a name and ID number from two input fields and passes them to
 * MineViewModel.startAuthID. When the screen opens, it asks the view model for the current
 * verification state. Whenever realNameLiveData emits, the screen switches between the entry form
 * and a completion view.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseClickOutSideActivity
import com.chat.baselibrary.moudel.mine.viewmodel.MineViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityRealNameBinding

class IDAuthActivity :
    BaseClickOutSideActivity<ActivityRealNameBinding>(ActivityRealNameBinding::inflate) {

    private val viewModel by viewModels<MineViewModel>()
    companion object Launcher {
        fun Context.start() =
            startActivity(Intent(this, IDAuthActivity::class.java))
        // @JvmName gives this overload its own JVM name, because the Context.start extension above
        // also compiles to a start(Context) method on the companion.
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    private fun submitAuth() {
        // Trimming turns input made only of spaces into an empty string, which the check below
        // rejects just like null text.
        val name = binding.name.text?.toString()?.trim()
        val number = binding.idNumber.text?.toString()?.trim()
        if(name.isNullOrEmpty()) {
            ToastUtils.showShort("请输入您的姓名")
            return
        }

        if(number.isNullOrEmpty()) {
            ToastUtils.showShort("请输入您的身份证号码")
            return
        }
        // After both early returns, name and number are smart-cast to non-null String.
        viewModel.startAuthID(name, number)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.tvTitle.text = getString(R.string.id_auth_title)
        viewModel.realNameLiveData.observe(this) {
            // true hides the form and shows the completion view; false does the reverse.
            binding.auth.visibility = if(it) View.GONE else View.VISIBLE
            binding.authComplete.visibility = if(it) View.VISIBLE else View.GONE
        }
        // Asks for the current status, so a user who is already verified sees the completion view
        // instead of the form.
        viewModel.checkIDAuth()
    }

    override fun onLazyClick() {
        bindClickListeners(binding.titleBar.ivBack, binding.confirm) {
            when(it) {
                binding.titleBar.ivBack -> {
                    finish()
                }

                binding.confirm -> {
                    submitAuth()
                }
            }
        }
    }
    /**
     * The two input fields handed to the base class for its outside-click handling.
     */
    override fun getOutsideViews(): List<EditText> {
        return listOf(binding.name, binding.idNumber)
    }
}
