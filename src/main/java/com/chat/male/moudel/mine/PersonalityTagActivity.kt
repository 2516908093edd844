/*
 * Shows a fixed list of personality tags in a flow layout, lets the user pick any number of them,
 * and on save sends the picks as one string through UserInfoViewModel. initView sets up the title
 * bar and adapter and observes the update result. afterCreate wires the back and save buttons. The
 * page closes itself once the view model reports a successful "label" update. The companion offers
 * launchers callable from Kotlin and Java.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityPersonalityTagBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class PersonalityTagActivity :
    BaseActivity<ActivityPersonalityTagBinding>(ActivityPersonalityTagBinding::inflate) {

    private val viewModel: UserInfoViewModel by viewModels()

    /**
     * The flow layout's selected positions index into this list, so reordering it changes which
     * text is submitted for a given selection.
     */
    val tags = arrayListOf(
        "高富帅",
        "超有钱",
        "衣品好",
        "一米八",
        "小奶狗",
        "小狼狗",
        "攻气十足",
        "逗比",
        "会聊天",
        "颜值巅峰",
        "八块腹肌",
        "成熟稳重",
        "宅男",
        "男友力",
        "麦霸",
        "游戏高手",
        "单身",
        "磁性声线",
        "霸道总裁",
        "爱萝莉",
        "爱御姐",
        "爱熟女",
        "长腿欧巴",
        "直男",
        "暖男"
    )

    /**
     * Each tag view is inflated from item_tag_flow and cast to TextView, so that layout's root
     * must be a TextView.
     */
    private val tagAdapter by lazy {
        object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val tv = LayoutInflater.from(this@PersonalityTagActivity)
                    .inflate(R.layout.item_tag_flow, parent, false) as TextView
                tv.text = t
                return tv
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.tvTitle.text = getString(R.string.personality_tag)
        binding.titleBar.tvAction.text = getString(R.string.str_save)
        binding.titleBar.tvAction.visibility = View.VISIBLE

        binding.tagFlow.adapter = tagAdapter

        // Close the page once the label update has succeeded
        viewModel.updateUserInfoLiveData.observe(this) {
            // first carries the updated field key and second the success flag, so updates for
            // other keys or failed ones leave the page open.
            if (it.first == "label" && it.second) {
                finish()
            }
        }
    }

    override fun afterCreate() {
        bindClickListeners(binding.titleBar.ivBack, binding.titleBar.tvAction) { v ->
            when (v) {
                binding.titleBar.ivBack -> {
                    finish()
                }
                binding.titleBar.tvAction -> {
                   submit()
                }
            }
        }
    }

    // Sends the selected tags as a comma-terminated list
    private fun submit() {
        val st = binding.tagFlow.selectedList
        val strBuilder = StringBuilder()
        st.forEach {
            // Selecting positions 0 and 3 gives "<tag 0>,<tag 3>,", with one trailing comma.
            strBuilder.append(tagAdapter.getItem(it) + ",")
        }
        val result = strBuilder.toString()
        // The result is empty only when no tag is selected, and then nothing is sent.
        if (result.isEmpty()) {
            return
        }

        viewModel.updateUserInfo("api/user/label/update", "label", result)
    }

    companion object {
        fun Context.start() {
            val intent = Intent(this, PersonalityTagActivity::class.java)
            startActivity(intent)
        }
        /**
         * The extension also compiles to a start(Context) method, so JvmName keeps the two JVM
         * signatures apart.
         */
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

}
