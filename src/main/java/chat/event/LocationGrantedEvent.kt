package chat.event

//定位权限授予事件
data class LocationGrantedEvent(val granted: Boolean)
