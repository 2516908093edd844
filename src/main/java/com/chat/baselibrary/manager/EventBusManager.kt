/*
 * Wraps the default EventBus, checking registration first so repeated register or unregister calls
 * are harmless, and posts events through that same instance.
 */
package com.chat.baselibrary.manager

import org.greenrobot.eventbus.EventBus

/**
 * 处理app内数据的交互
 */
object EventBusManager {

    // 同一个注册信息注册两次无需关心
    fun register(obj: Any) {
        if (!isRegistered(obj)) {
            EventBus.getDefault().register(obj)
        }
    }

    // 取消注册信息无需关心是否注册过
    fun unregister(obj: Any) {
        if (isRegistered(obj)) {
            EventBus.getDefault().unregister(obj)
        }
    }

    fun isRegistered(obj: Any): Boolean {
        // Both guards above depend on this check.
        return EventBus.getDefault().isRegistered(obj)
    }

    /**
     * 发送普通事件:
     * 如果类A注册了订阅者(register)，那么发送事件以后，A内部定义的订阅方法会接受到事件
     */
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
