/*
 * Configures an image request to load the anchor's photo unblurred, with no other request settings
 * changed.
 */
package com.chat.male.moudel.chat

import app.image.RequestConfig
import com.chat.baselibrary.moudel.anchor.AnchorInfo

internal class AnchorPhotoConfig(
    private val anchorInfo: AnchorInfo
) : Function1<RequestConfig, Unit> {
    override fun invoke(loadImg: RequestConfig) {
        loadImg.setModel(anchorInfo.photo)
    }

}
