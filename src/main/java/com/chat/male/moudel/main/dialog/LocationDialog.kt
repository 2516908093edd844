/*
 * Asks the user to allow location access, and tapping agree starts the runtime request for fine
 * and coarse location. The outcome of that request is broadcast through EventBusManager rather
 * than returned to the caller. createDialog builds and caches the MaterialDialog, initContentView
 * looks up the two buttons from its custom view, and onLazyClick attaches their handlers. The
 * buttons therefore have to be found before the handlers are bound.
 */
package com.chat.male.moudel.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.PermissionUtils
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.EventBusManager
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import chat.event.LocationGrantedEvent

class LocationDialog : BaseDialogFragment() {

    private lateinit var materialDialog: MaterialDialog
    private lateinit var tvCancel: TextView
    private lateinit var tvAgree: TextView

    override fun createDialog(): Dialog = MaterialDialog(requireContext()).apply {
        customView(
            R.layout.dialog_location,
            scrollable = false,
            noVerticalPadding = true,
            dialogWrapContent = true
        )
        cornerRadius(10f)
        show()
        materialDialog = this
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        val dialogView = materialDialog.getCustomView()
        tvCancel = dialogView.findViewById(R.id.tv_cancel)
        tvAgree = dialogView.findViewById(R.id.tv_agree)
    }

    override fun onLazyClick() {
        bindClickListeners(tvCancel, tvAgree) {
            when (it.id) {
                R.id.tv_agree -> {
                    // The permission request is asynchronous, so result 1 only means the user
                    // tapped agree, not that access was granted. The dialog is dismissed before
                    // the system prompt is answered.
                    requestLocation()
                    callback?.onResult(1, "")
                    dismiss()
                }
                R.id.tv_cancel -> {
                    callback?.onResult(0, "")
                    dismiss()
                }
            }
        }
    }

    private fun requestLocation() {
        PermissionUtils.permission(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        ).callback { isAllGranted, granted, deniedForever, denied ->
            onPermissionResult(isAllGranted, granted, deniedForever, denied)
        }.request()
    }

    // 全部授予则发送定位事件；被永久拒绝则打开应用设置页
    private fun onPermissionResult(
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        // If only one of the two permissions is granted, isAllGranted is false. When nothing was
        // denied forever in that case, no event is posted and no settings page opens.
        if (isAllGranted) {
            EventBusManager.post(LocationGrantedEvent(true))
        } else if (deniedForever.isNotEmpty()) {
            // Permanently denied permissions cannot be prompted for again, so the app details
            // settings screen is opened for the user to change them by hand.
            PermissionUtils.launchAppDetailsSettings()
        }
    }
}
