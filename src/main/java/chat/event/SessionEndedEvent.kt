package chat.event

//视频通话结束事件
class SessionEndedEvent : UserInfoUpdateEvent()
