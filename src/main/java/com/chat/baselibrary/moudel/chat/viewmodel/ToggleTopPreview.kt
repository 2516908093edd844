/*
 * Flips a conversation's pinned flag through the DAO and reloads the preview lists. A newly pinned
 * entry is moved to the front, and the pair is then posted to observers.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity

/**
 * 置顶或取消置顶会话；置顶时把该会话移到列表最前，再推送最新的预览列表。
 */
fun toggleTopPreview(previewEntity: MessagePreviewEntity, model: MessageViewModel) {
    val isPinned = if (previewEntity.isPinnedTop) {
        MessagePreviewDao.unpin(previewEntity)
        false
    } else {
        MessagePreviewDao.pin(previewEntity)
        true
    }
    val pair = model.loadPreviewPairs()
    val list = pair.second
    // Only a new pin reorders the list. Entries are matched by both userId and anchorId, and
    // nothing moves if no entry matches.
    if (isPinned) {
        val topIndex = list.indexOfFirst {
            it.userId == previewEntity.userId && it.anchorId == previewEntity.anchorId
        }
        if (topIndex >= 0) {
            val topItem = list.removeAt(topIndex)
            list.add(0, topItem)
        }
    }
    model.previewPairs.postValue(pair)
}
