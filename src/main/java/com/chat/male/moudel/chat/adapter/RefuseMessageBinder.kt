package com.chat.male.moudel.chat.adapter

import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.RefuseMessage

//拒绝消息item适配器: the cancel row with "已拒绝"
class RefuseMessageBinder(anchorInfo: AnchorInfo?) : CancelMessageBinder<RefuseMessage>(anchorInfo, "已拒绝")
