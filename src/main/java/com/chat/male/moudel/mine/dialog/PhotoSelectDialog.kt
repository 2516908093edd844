/*
 * Shows a bottom choice between taking a photo and picking from the album, and reports the choice
 * through the base class callback. createDialog builds and shows the MaterialDialog and ties it to
 * this fragment's lifecycle. initContentView looks up the three buttons in the custom view, and
 * onAfterInflate binds them, so that call must come after the lookup.
 */
package com.chat.male.moudel.mine.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R

class PhotoSelectDialog : BaseDialogFragment() {
    private lateinit var materialDialog: MaterialDialog
    private lateinit var tvTakePhoto: TextView
    private lateinit var tvAlbum: TextView
    private lateinit var tvCancel: TextView
    override fun createDialog(): Dialog {
        materialDialog = MaterialDialog(requireContext()).apply {
            customView(
                R.layout.dialog_photo_select,
                scrollable = false,
                noVerticalPadding = true,
                dialogWrapContent = true
            )
            cornerRadius(10f)
            // Ties the dialog to this fragment's lifecycle so that the dialog library can close it
            // along with the fragment.
            lifecycleOwner(this@PhotoSelectDialog)
            show()
        }
        return materialDialog
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        val customView = materialDialog.getCustomView()
        tvTakePhoto = customView.findViewById(R.id.tv_take_photo)
        tvAlbum = customView.findViewById(R.id.tv_album)
        tvCancel = customView.findViewById(R.id.tv_cancel)
    }

    override fun onAfterInflate() {
        // Take photo sends 0 and album sends 1; both dismiss afterwards, and a missing callback
        // only skips the report.
        bindClickListeners(tvTakePhoto, tvAlbum, tvCancel) {
            when (it.id) {
                R.id.tv_take_photo -> {
                    callback?.onResult(0, "")
                    dismiss()
                }

                R.id.tv_album -> {
                    callback?.onResult(1, "")
                    dismiss()
                }

                // Cancel reports nothing, so the caller sees only the dismissal and cannot tell it
                // from any other close.
                R.id.tv_cancel -> {
                    dismiss()
                }

            }
        }
    }
}
