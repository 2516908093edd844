/*
 * Fills a home recommendation card from a HomeGirlBean plus per-user lookups keyed by its userid.
 * The latest chat record decides whether the chat button shows the greeting or the private-chat
 * variant. Profile data decides which city and phone tags appear. The number of visible tags then
 * caps the name's width so the name and tags share the row.
 */
package com.chat.male.moudel.home

import android.view.View
import androidx.core.view.isVisible
import app.image.load
import com.blankj.utilcode.util.Utils
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.home.HomeGirlBean
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.male.R
import com.chat.male.databinding.ItemHomeRecommendBinding

class HomeAdapter : BaseBindingQuickAdapter<HomeGirlBean, ItemHomeRecommendBinding>(
    { inflater, parent, attachToParent ->
        ItemHomeRecommendBinding.inflate(inflater, parent, attachToParent)
    }
) {

    // Resolved lazily on first use and cached for the adapter's lifetime, then truncated to whole
    // pixels for use as a maxWidth.
    private val dimen56 by lazy {
        Utils.getApp().resources.getDimension(com.chat.baselibrary.R.dimen.dp_56).toInt()
    }

    private val dimen128 by lazy {
        Utils.getApp().resources.getDimension(com.chat.baselibrary.R.dimen.dp_128).toInt()
    }

    override fun convert(holder: BindingQuickHolder, item: HomeGirlBean) {
        holder.binding.avatar.load { setModel(item.photoUrl) }
        if (item.age != null) {
            holder.binding.age.isVisible = true
            holder.binding.age.text = "${item.age}岁"
        } else {
            holder.binding.age.isVisible = false
        }
        holder.binding.constellation.text = item.constellation.toString()
        holder.binding.sign.text = if (item.sign.isNullOrEmpty()) "--" else item.sign

        // Looked up on every bind. A null result means no record is found for this user, so the
        // layout is marked selected and the greeting text and icon are shown.
        val latestChatMessage = MessageRecordDao.findLatestByAnchor(item.userid)
        if (latestChatMessage == null) {
            holder.binding.chatLayout.isSelected = true
            holder.binding.chatText.text = "搭讪"
            holder.binding.chatIcon.setBackgroundResource(R.drawable.ic_home_hi)
        } else {
            holder.binding.chatLayout.isSelected = false
            holder.binding.chatText.text = "私聊"
            holder.binding.chatIcon.setBackgroundResource(R.drawable.ic_chat)
        }

        val lastLocation = AnchorProfile.getLastLoginCity(item.userid)
        var tagCount = 0
        val lastLocationExist = lastLocation.isNotEmpty()
        if (lastLocationExist) tagCount++
        holder.binding.lastLocationLayout.visibility = if (lastLocationExist) View.VISIBLE else View.GONE
        holder.binding.lastLocation.text = lastLocation

        val isPhoneAuth = AnchorProfile.isPhoneAuth(item.userid)
        if (isPhoneAuth) tagCount++
        holder.binding.phoneStateLayout.visibility = if (isPhoneAuth) View.VISIBLE else View.GONE
        // Selection is inverted here, so users without phone auth get the selected icon and text
        // state.
        holder.binding.phoneIcon.isSelected = !isPhoneAuth
        holder.binding.phoneState.isSelected = !isPhoneAuth
        holder.binding.phoneState.text = if (isPhoneAuth) "号码已认证" else "号码未认证"

        // One tag allows up to 128dp for the name, two allow 56dp, and zero is unbounded. For
        // example, a city with no phone auth gives tagCount 1 and a 128dp limit.
        holder.binding.name.maxWidth = when (tagCount) {
            1 -> dimen128
            2 -> dimen56
            else -> Int.MAX_VALUE
        }
        holder.binding.name.text = item.name
    }
}
