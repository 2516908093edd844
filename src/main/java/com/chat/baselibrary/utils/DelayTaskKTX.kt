/*
 * Runs a block after a delay in the owner's lifecycleScope, on Main by default. The returned Job
 * can cancel it, and the scope cancels it if the owner is destroyed first.
 */
package com.chat.baselibrary.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LifecycleOwner.postDelayedOnLifecycle( // 关联生命周期
    duration: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
): Job = lifecycleScope.launch(dispatcher) {
  delay(duration)
  block()
}
