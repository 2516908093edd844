/*
 * Configures an image request to show the anchor's photo blurred, with a fixed blur radius of 25
 * and scale of 0.5.
 */
package com.chat.male.moudel.chat

import app.image.RequestConfig
import com.chat.baselibrary.moudel.anchor.AnchorInfo

internal class AnchorBlurPhotoConfig(
    private val anchorInfo: AnchorInfo
) : Function1<RequestConfig, Unit> {
    override fun invoke(loadImg: RequestConfig) {
        loadImg.setModel(anchorInfo.photo)
        loadImg.setBlurRadius(25f)
        loadImg.setBlurScale(0.5f)
    }
}
