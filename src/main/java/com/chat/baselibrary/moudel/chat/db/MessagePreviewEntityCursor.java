/*
 * Writes MessagePreviewEntity rows into the ObjectBox store. put reads the entity's getters and
 * gives each null string property id 0. It feeds the values to the native cursor in two collect
 * calls: four strings first, then the remaining strings and numbers. The store's assigned id is
 * then written back onto the entity. The property ids are copied once from MessagePreviewEntity_
 * into static constants.
 */
package com.chat.baselibrary.moudel.chat.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class MessagePreviewEntityCursor extends Cursor<MessagePreviewEntity> {
    @Override
    public long getId(MessagePreviewEntity entity) {
        return idGetter.getId(entity);
    }

    private static final MessagePreviewEntity_.MessagePreviewEntityIdGetter idGetter = MessagePreviewEntity_.__ID_GETTER;

    private final static int __ID_userId = MessagePreviewEntity_.userId.id;
    private final static int __ID_anchorId = MessagePreviewEntity_.anchorId.id;
    private final static int __ID_previewName = MessagePreviewEntity_.previewName.id;
    private final static int __ID_previewPhoto = MessagePreviewEntity_.previewPhoto.id;
    private final static int __ID_content = MessagePreviewEntity_.content.id;
    private final static int __ID_type = MessagePreviewEntity_.type.id;
    private final static int __ID_timeStamp = MessagePreviewEntity_.timeStamp.id;
    private final static int __ID_unReadNumber = MessagePreviewEntity_.unReadNumber.id;
    private final static int __ID_pinnedTop = MessagePreviewEntity_.pinnedTop.id;

    public MessagePreviewEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessagePreviewEntity_.__INSTANCE, boxStore);
    }

    // Writes the properties over two native calls; the last one returns the assigned id.
    @Override
    public long put(MessagePreviewEntity entity) {
        String userId = entity.getUserId();
        // Id 0 for a null string leaves that slot unused, so nothing is written for the property.
        int __id1 = userId != null ? __ID_userId : 0;
        String anchorId = entity.getAnchorId();
        int __id2 = anchorId != null ? __ID_anchorId : 0;
        String previewName = entity.getPreviewName();
        int __id3 = previewName != null ? __ID_previewName : 0;
        String previewPhoto = entity.getPreviewPhoto();
        int __id4 = previewPhoto != null ? __ID_previewPhoto : 0;

        // This is the first of two calls. Flag 1 opens the put with a key of 0, and only the final
        // call carries the entity id from entity.getId().
        Cursor.collect400000(cursor, 0, 1,
                __id1, userId, __id2, anchorId,
                __id3, previewName, __id4, previewPhoto);

        String content = entity.getContent();
        int __id5 = content != null ? __ID_content : 0;
        String type = entity.getType();
        int __id6 = type != null ? __ID_type : 0;

        // Flag 2 completes the put opened above. After three string slots and one byte array slot
        // come three long slots, which carry timeStamp, the int unReadNumber and pinnedTop as 1 or
        // 0. The int, float and double slots stay empty. If this call throws, setId is skipped and
        // the entity keeps its old id.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 2,
                __id5, content, __id6, type, 0, null,
                0, null, __ID_timeStamp, entity.getTimeStamp(), __ID_unReadNumber, entity.getUnReadNumber(),
                __ID_pinnedTop, entity.getPinnedTop() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0.0f, 0, 0);
        // Writing the id back lets a later put of the same object update its row rather than
        // insert another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<MessagePreviewEntity> {
        @Override
        public Cursor<MessagePreviewEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MessagePreviewEntityCursor(tx, cursor, boxStore);
        }
    }
}
