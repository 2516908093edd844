/*
 * Shows the intimacy list in a four-column grid, filled from MineViewModel.intimacyListLiveData
 * after initData calls getIntimacyList. Tapping an item turns its userid into a string and passes
 * it to openChat. A chat opens in MessageActivity only when location permission is held; otherwise
 * LocationDialog is shown and no chat starts.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.moudel.mine.bean.IntimacyBean
import com.chat.baselibrary.moudel.mine.viewmodel.MineViewModel
import com.chat.baselibrary.utils.DeviceInfo
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityIntimacyBinding
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.main.dialog.LocationDialog
import com.chat.male.moudel.mine.adapter.IntimacyAdapter

class IntimacyActivity :
    BaseActivity<ActivityIntimacyBinding>(ActivityIntimacyBinding::inflate) {
    private val viewModel by viewModels<MineViewModel>()
    /**
     * Created lazily, on first access in initData, where it is attached to the RecyclerView.
     */
    private val intimacyAdapter by lazy { IntimacyAdapter() }

    companion object Launcher {
        fun Context.start() =
            startActivity(Intent(this, IntimacyActivity::class.java))
        /**
         * The JVM name separates this overload from the Context.start extension, which would
         * otherwise compile to the same signature.
         */
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    /**
     * The receiver string is the user id, passed on as this@openChat.
     */
    private fun String.openChat() {
        if(!DeviceInfo.hasLocationPermission()) {
            LocationDialog().show(supportFragmentManager, "locationDialog")
        } else {
            MessageActivity.start(this@IntimacyActivity, this@openChat)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.includeTitle.tvTitle.text = getString(R.string.intimacy_title)
        binding.rcvIntimacy.layoutManager = GridLayoutManager(this@IntimacyActivity, 4)
        binding.rcvIntimacy.adapter = intimacyAdapter
        intimacyAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as IntimacyBean).userid.toString().openChat()
        }
        viewModel.intimacyListLiveData.observe(this@IntimacyActivity) {
            // setList replaces the whole adapter contents with each emitted list.
            intimacyAdapter.setList(it)
        }
        viewModel.getIntimacyList()
    }

    override fun onLazyClick() {
        // Only the back button is bound here; it closes the screen.
        bindClickListeners(binding.includeTitle.ivBack) {
            when(it) {
                binding.includeTitle.ivBack -> {
                    finish()
                }
            }
        }
    }
}
