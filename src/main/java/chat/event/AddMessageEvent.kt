package chat.event

import com.chat.baselibrary.moudel.chat.message.BaseMessage

//添加消息事件
data class AddMessageEvent(val baseMessage: BaseMessage = BaseMessage())
