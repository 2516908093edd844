package com.chat.male.moudel.chat.adapter

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.RefuseMessage
import com.chat.male.databinding.ItemCancelMessageBinding

//拒绝消息item适配器
class RefuseMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<RefuseMessage, ItemCancelMessageBinding>(ItemCancelMessageBinding::inflate) {
    override fun convert(holder: BaseItemBinderViewHolder, data: RefuseMessage) {
        if (data.senderid == UserManager.token) {
            holder.binding.layoutMine.visibility = View.VISIBLE
            holder.binding.layoutOther.visibility = View.GONE
            holder.binding.tvMineMsg.text = "已拒绝"
            holder.binding.ivMineAvatar.load { setModel(UserManager.userInfo.photo) }
        } else {
            holder.binding.layoutMine.visibility = View.GONE
            holder.binding.layoutOther.visibility = View.VISIBLE
            holder.binding.tvOtherMsg.text = "已拒绝"
            holder.binding.ivOtherAvatar.load { setModel(data.senderPhoto) }
        }
    }
}
