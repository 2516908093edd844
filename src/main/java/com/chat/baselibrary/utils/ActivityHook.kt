/*
 * Clears the fixed screen orientation of an activity whose theme is translucent or floating.
 * hookOrientation asks isTranslucentOrFloating, which reads the internal Window styleable array by
 * reflection, resolves it against the activity theme and calls the hidden static
 * ActivityInfo.isTranslucentOrFloating. Only when that returns true does resetOrientation set the
 * activity's private mActivityInfo.screenOrientation to SCREEN_ORIENTATION_UNSPECIFIED. Any
 * reflection failure is swallowed, so the check gives false and the declared orientation stays.
 */
package com.chat.baselibrary.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import androidx.annotation.Keep

object ActivityHook {
  
  private fun resetOrientation(activity: Activity) {
    try {
      val field = Activity::class.java.getDeclaredField("mActivityInfo")
      field.isAccessible = true
      val activityInfo = field[activity] as ActivityInfo
      activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } catch (e: Exception) {
    }
  }
  
  private fun isTranslucentOrFloating(activity: Activity): Boolean {
    try {
      val styleableClass = Class.forName("com.android.internal.R\$styleable")
      val windowField = styleableClass.getDeclaredField("Window")
      windowField.isAccessible = true
      // The field and the method below are static, so null is passed as the receiver here and at
      // invoke.
      val declaredAttributes = windowField[null] as IntArray
      val typedArray = activity.obtainStyledAttributes(declaredAttributes)
      val method = ActivityInfo::class.java.getDeclaredMethod(
          "isTranslucentOrFloating",
          TypedArray::class.java
      )
      method.isAccessible = true
      return method.invoke(null, typedArray) as Boolean
    } catch (e: Exception) {
    }
    return false
  }
  
  @Keep
  fun hookOrientation(activity: Activity) {
    if (isTranslucentOrFloating(activity)) {
      resetOrientation(activity)
    }
  }
}
