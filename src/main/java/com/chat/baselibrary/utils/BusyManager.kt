/*
 * Tracks the local user's busy state and reports changes through
 * UserInfoViewModel.updateUserBusyState. busy mirrors the last reported state. setVideoVoiceBusy
 * records its flag but reports only when the value differs from busy and suppressed is false,
 * while clearBusy always reports not-busy with the default type. The ViewModel is built lazily
 * from the application context on its first use.
 */
package com.chat.baselibrary.utils

import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object BusyManager {
  /**
   * 用于上报忙碌状态的用户信息 ViewModel
   */
  val userInfoViewModel by lazy {
    val application = Utils.getApp()
    ViewModelProvider.AndroidViewModelFactory(application).create(UserInfoViewModel::class.java)
  }
  private var userBusyCounts = ConcurrentHashMap<String, AtomicInteger>()
  private var busy = AtomicBoolean(false)
  private var suppressed = AtomicBoolean(false)
  private var videoVoiceBusy = AtomicBoolean(false)
  private fun updateBusy(
      isBusy: Boolean,
      type: String,
      name: String = "",
  ) {
    busy.set(isBusy)
    userInfoViewModel.updateUserBusyState(isBusy, type, name)
  }
  
  fun incrementUserBusy(
      userId: String,
  ) {
    // Empty ids are ignored, so no counter is kept under an empty key.
    if (userId.isEmpty()) return
    // The first call for an id stores 1 and each later call adds one, so three calls leave 3.
    if (userBusyCounts.containsKey(userId)) {
      userBusyCounts[userId]?.incrementAndGet()
    } else {
      userBusyCounts[userId] = AtomicInteger(1)
    }
  }
  
  fun clearBusy() {
    updateBusy(
        isBusy = false,
        DEFAULT_TYPE
    )
    if (started) return
    started = true
  }
  
  fun setVideoVoiceBusy(
      isBusy: Boolean,
  ) {
    videoVoiceBusy.set(isBusy)
    // An unchanged state sends nothing, so calling with true twice gives one report.
    if (busy.get() == isBusy) return
    if (suppressed.get()) return
    updateBusy(
        isBusy = isBusy,
        VIDEO_VOICE_TYPE
    )
  }

  private val DEFAULT_TYPE = "default"
  private val VIDEO_VOICE_TYPE = "video_voice"
  private val SEND_MSG_TYPE = "send_msg"
  private var started = false
}
