package chat.event

//通话结束后刷新用户信息事件（MainActivity 订阅；视频、语音通话结束事件都是它）
open class UserInfoUpdateEvent
