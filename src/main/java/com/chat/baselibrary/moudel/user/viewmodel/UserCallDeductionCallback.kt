/*
 * Hands the deduction result triple to the callback, skipping a null callback.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import kotlin.Triple

internal fun invokeCallDeductionCallback(
    callBack: ((Triple<Int, Int, Boolean>) -> Unit)?,
    triple: Triple<Int, Int, Boolean>
) {
    callBack?.invoke(triple)
}
