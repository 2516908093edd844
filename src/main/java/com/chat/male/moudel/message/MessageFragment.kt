/*
 * Hosts a two-page pager that changes page only when one of the two header labels is tapped: tvMsg
 * shows the message list at page 0, and tvIntimacy shows the intimacy list at page 1. The selected
 * label is enlarged, bolded and underlined with the indicator drawable. Its isSelected flag
 * records which page is showing, and scrollToTop reads that flag to decide which child to scroll.
 */
package com.chat.male.moudel.message

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chat.baselibrary.base.BaseFragment
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.FragmentMessageBinding
import com.chat.male.moudel.register.WebViewActivity

/**
 * 消息首页
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>(FragmentMessageBinding::inflate) {

    /**
     * Drawn under whichever label is selected; it is built lazily because requireContext needs an
     * attached fragment.
     */
    private val tabIndicator by lazy { ContextCompat.getDrawable(requireContext(), R.drawable.ic_home_mark) }

    /**
     * Kept as fields so scrollToTop reaches the same instances the pager shows.
     */
    private val msgListFragment by lazy { MessageListFragment.newInstance() }
    private val msgIntimacyFragment by lazy { MessageIntimacyFragment.newInstance() }

    /**
     * Selects tvIntimacy and page 1, the intimacy list; the early return makes repeated taps do
     * nothing.
     */
    private fun selectListTab() {
        if (binding.tvIntimacy.isSelected) return

        binding.tvIntimacy.isSelected = true
        binding.tvIntimacy.textSize = 24f
        binding.tvIntimacy.typeface = Typeface.DEFAULT_BOLD
        binding.tvMsg.isSelected = false
        binding.tvMsg.textSize = 16f
        binding.tvMsg.typeface = Typeface.DEFAULT
        binding.tvIntimacy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, tabIndicator)
        binding.tvMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.vpMsg.currentItem = 1
    }

    /**
     * Mirror of selectListTab that selects tvMsg and page 0, the message list.
     */
    private fun selectIntimacyTab() {
        if (binding.tvMsg.isSelected) return

        binding.tvMsg.isSelected = true
        binding.tvMsg.textSize = 24f
        binding.tvMsg.typeface = Typeface.DEFAULT_BOLD
        binding.tvIntimacy.isSelected = false
        binding.tvIntimacy.textSize = 16f
        binding.tvIntimacy.typeface = Typeface.DEFAULT
        binding.tvMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, tabIndicator)
        binding.tvIntimacy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.vpMsg.currentItem = 0
    }

    override fun initData() {
        val fragmentList = arrayListOf(msgListFragment, msgIntimacyFragment)
        // Swiping is off, so the page changes only through the two select methods and always
        // matches the selected label.
        binding.vpMsg.isUserInputEnabled = false
        binding.vpMsg.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): BaseFragment<out ViewBinding> {
                return fragmentList[position]
            }
        }
        // Both labels start unselected, so this call passes its guard and opens on page 0.
        selectIntimacyTab()
    }

    /**
     * If tvMsg is selected, the message list scrolls; otherwise the intimacy list does.
     */
    fun scrollToTop() {
        if (binding.tvMsg.isSelected) {
            msgListFragment.scrollToTop()
        } else {
            msgIntimacyFragment.scrollToTop()
        }
    }

    override fun afterViewCreated() {
        bindClickListeners(binding.tvMsg, binding.tvIntimacy, binding.tvCustomer) {
            if (it == binding.tvMsg) {
                selectIntimacyTab()
            } else if (it == binding.tvIntimacy) {
                selectListTab()
            } else if (it == binding.tvCustomer) {
                // Opens the web page of type 2; the meaning of that type lives in WebViewActivity.
                WebViewActivity.openWebPageByType(requireContext(), 2)
            }
        }
    }

    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }
}
