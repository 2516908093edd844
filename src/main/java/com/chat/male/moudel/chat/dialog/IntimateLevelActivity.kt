/*
 * Shows a page listing the eleven intimacy levels between the user and another party. The `start`
 * extension puts the intimacy score, the other avatar and the contact-unlock level into intent
 * extras. `initView` reads them back and passes them to `initChildView`. That method shows both
 * avatars and the score, then builds one `IntimacyLevelBean` per level from the two parallel
 * lists, marks the row of the current level and renames the unlock row. The close button finishes
 * the activity.
 */
package com.chat.male.moudel.chat.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.IntimacyLevelBean
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.databinding.ActivityIntimateLevelBinding
import com.chat.male.moudel.chat.adapter.IntimacyLevelAdapter
import app.image.load
import intimacy.IntimacyHints

class IntimateLevelActivity : BaseActivity<ActivityIntimateLevelBinding>(ActivityIntimateLevelBinding::inflate) {

    companion object {
        fun Context.start(intimacyLevel: Int, anchorAvatar: String?, wxUnlockLevel: Int?) {
            val intent = Intent(this, IntimateLevelActivity::class.java)
            intent.putExtra("intimacyLevel", intimacyLevel)
            intent.putExtra("anchorAvatar", anchorAvatar)
            intent.putExtra("wxUnlockLevel", wxUnlockLevel)
            startActivity(intent)
        }
        /**
         * The explicit JVM name is needed because this function and the extension above compile to
         * the same JVM signature, a Context followed by the three values.
         */
        @JvmName("startWith") fun start(context: Context, intimacyLevel: Int, anchorAvatar: String?, wxUnlockLevel: Int?) =
            context.start(intimacyLevel, anchorAvatar, wxUnlockLevel)
    }

    /**
     * Indexed in parallel with `levelTitles`, so entry i is the score that opens level i. Both
     * lists hold 11 entries, which the 0..10 loop relies on.
     */
    private val intimacyThresholds = listOf(0, 10, 520, 1314, 5200, 33440, 52000, 100000, 666666, 888888, 1000000)
    private val levelTitles = listOf(
        "Lv.0 解锁关系“一见钟情”",
        "Lv.1 解锁关系“初相识”",
        "Lv.2 解锁关系“情投意合”",
        "Lv.3 解锁关系“如胶似漆”",
        "Lv.4 解锁关系“情深似海”",
        "Lv.5 解锁关系“生生世世”",
        "Lv.6 解锁“聊天免费”特权",
        "Lv.7 解锁关系“挚爱伴侣”",
        "Lv.8 解锁“语音通话每周免费10分钟”\n特权",
        "Lv.9 解锁关系“第一深情”",
        "Lv.10 解锁“视频通话每周免费10分钟”\n特权"
    )
    /**
     * Filled by `initChildView` and then handed to the adapter as its data.
     */
    private val intimacyLevelList: MutableList<IntimacyLevelBean> by lazy {
        mutableListOf()
    }
    private val adapter: IntimacyLevelAdapter by lazy {
        IntimacyLevelAdapter()
    }

    private fun initChildView(anchorAvatar: String?, intimacy: Int, wxUnlockLevel: Int) {
        binding.userAvatar.load {
            setModel(UserManager.getUserInfo().photo)
        }
        binding.anchorAvatar.load {
            setModel(anchorAvatar)
        }
        // The extra is a raw intimacy score, so the level is derived here. It is used only to flag
        // the matching row.
        val level = IntimacyHints.levelFromScore(intimacy)
        binding.intimacyNum.text = "目前亲密度${intimacy}℃"
        binding.levelText.text = "亲密等级Lv.$level"
        // Builds one row per index: title i, threshold i, and a current flag that is true only
        // when i equals the derived level.
        for (i in 0..10) {
            intimacyLevelList.add(
                IntimacyLevelBean(
                    levelTitles[i],
                    intimacyThresholds[i],
                    i == level
                ).apply {
                    // Replaces the title of the row whose index equals the contact-unlock level.
                    // The -1 default from `initView` matches no index, so no row is renamed.
                    if (i == wxUnlockLevel) {
                        setLevelText("Lv.$i 解锁“查看对方联系方式”")
                    }
                }
            )
        }
        binding.levelList.adapter = adapter
        adapter.setNewInstance(intimacyLevelList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras fall back to a score of 0 and an unlock level of -1.
        initChildView(
            intent.getStringExtra("anchorAvatar"),
            intent.getIntExtra("intimacyLevel", 0),
            intent.getIntExtra("wxUnlockLevel", -1)
        )
    }

    override fun onLazyClick() {
        super.onLazyClick()
        bindClickListeners(binding.closeButton) {
            when (it) {
                binding.closeButton -> {
                    finish()
                }
            }
        }
    }
}
