package chat.event

//用户信息已刷新事件
data class UserRefreshEvent(val type: Int)
