/*
 * Shows a full-screen dialog that downloads an SVGA animation from a URL and plays it. create()
 * stores the URL in the fragment arguments under "svgUrl". onViewCreated reads the URL back, sizes
 * the window and starts decoding. SvgaLoadListener then puts the decoded drawable into the view
 * and starts playback. The dialog closes when the animation finishes or the close icon is tapped.
 */
package com.chat.male.moudel.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.chat.baselibrary.R
import java.net.URL

class GiftAnimationDialog : DialogFragment() {

    companion object Factory {
        /**
         * Passing the URL through arguments, rather than a field, lets it survive fragment
         * recreation.
         */
        fun create(svgUrl: String): GiftAnimationDialog {
            val bundle = Bundle()
            bundle.putString("svgUrl", svgUrl)

            val dialog = GiftAnimationDialog()
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ui_LoadDialog);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val svgUrl = arguments?.getString("svgUrl")
        // A null or empty URL dismisses the dialog at once and returns before any decoding.
        if(svgUrl.isNullOrEmpty()){
            dismiss()
            return
        }

        dialog?.let {
            val window: Window? = it.window
            window?.let {
                // Width fills the parent, and height is set to the full screen height reported by
                // ScreenUtils.
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight())
            }
            // Back presses and outside touches do not close the dialog. Only the close icon or the
            // end of the animation does.
            it.setCancelable(false)
        }

        val ivClose: ImageView = view.findViewById(com.chat.male.R.id.iv_close)
        val svgImageView: SVGAImageView = view.findViewById(com.chat.male.R.id.svgImageview)

        val svgaParser = SVGAParser.Companion
        // The shared parser gets a context here, before decodeFromURL uses it.
        svgaParser.shareParser().init(requireContext())
        svgaParser.shareParser().decodeFromURL(
            URL(svgUrl),
            SvgaLoadListener(
                svgImageView
            )
        )

        svgImageView.setCallback(object: SVGACallback {
            // Dismisses only when the dialog is still showing, so finishing after a manual close
            // does nothing.
            override fun onFinished() {
                dialog?.let {
                    if (it.isShowing){
                        dismiss()
                    }
                }
            }

            override fun onStep(p0: Int, p1: Double) {}
            override fun onRepeat() {}

        })

        ivClose.setOnClickListener {
            dismiss() // dismiss when click on view
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.chat.male.R.layout.dialog_gift_animation, container, false)
    }

    /**
     * onError is empty, so a failed load leaves the dialog open until the close icon is tapped.
     */
    class SvgaLoadListener(val imageView: SVGAImageView): SVGAParser.ParseCompletion {
        override fun onError() {
        }

        /**
         * Runs after decoding, wrapping the entity in a drawable before starting playback.
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            imageView.setImageDrawable(drawable)
            imageView.startAnimation()
        }

    }

}
