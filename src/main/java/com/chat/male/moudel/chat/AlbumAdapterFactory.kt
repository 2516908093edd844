/*
 * Supplies a new album adapter on each call, as a zero-argument factory.
 */
package com.chat.male.moudel.chat

import com.chat.male.moudel.chat.adapter.MessageAnchorAlbumAdapter

internal object AlbumAdapterFactory : Function0<MessageAnchorAlbumAdapter> {
    override fun invoke(): MessageAnchorAlbumAdapter = MessageAnchorAlbumAdapter()
}
