package chat.event

//匹配成功后已发起通话事件
class CallStartedEvent
