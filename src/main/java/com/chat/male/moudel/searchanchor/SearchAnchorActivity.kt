/*
 * Screen where the user types an anchor id and opens the detail screen for it. afterCreate wires
 * the back and search buttons, and the search only proceeds when the trimmed input is not blank.
 */
package com.chat.male.moudel.searchanchor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseClickOutSideActivity
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.databinding.ActivitySearchAnchorBinding

class SearchAnchorActivity : BaseClickOutSideActivity<ActivitySearchAnchorBinding>(ActivitySearchAnchorBinding::inflate) {

    companion object {
        /**
         * Context extension that starts this screen with no extras.
         */
        fun Context.launch() {
            startActivity(Intent(this, SearchAnchorActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitle.tvTitle.text = "搜索"
    }

    override fun afterCreate() {
        bindClickListeners(binding.includeTitle.ivBack, binding.tvSearch) {
            when (it) {
                binding.includeTitle.ivBack -> {
                    finish()
                }

                binding.tvSearch -> {
                    // Trimming makes input of only spaces count as empty in the check below.
                    val anchorId = binding.etAnchorId.text?.toString()?.trim()
                    if (anchorId.isNullOrEmpty()) {
                        ToastUtils.showShort( "搜索id为空，请重新输入")
                    } else {
                        // The id is passed on exactly as typed after trimming, with no check of
                        // its format.
                        SearchAnchorDetailActivity.launch(this,anchorId)
                    }
                }
            }
        }
    }

    /**
     * Hands the base class the id field as the only input returned by this method.
     */
    override fun getOutsideViews(): List<EditText> {
        return listOf(binding.etAnchorId)
    }
}
