package chat.event

//语音通话结束事件
class ChatStopEvent : UserInfoUpdateEvent()
