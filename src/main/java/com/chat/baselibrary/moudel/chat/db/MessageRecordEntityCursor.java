/*
 * Writes MessageRecordEntity rows into the ObjectBox store. put spreads the ten non-id properties
 * over three native collect calls in a fixed order. The first call carries four strings, and the
 * second carries four more, including sendState converted to its stored string. The third call
 * carries sendPhoto and timeStamp, completes the put and returns the assigned id, which is written
 * back onto the entity. Property ids come from MessageRecordEntity_.
 */
package com.chat.baselibrary.moudel.chat.db;

import com.chat.baselibrary.db.convert.SendStateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class MessageRecordEntityCursor extends Cursor<MessageRecordEntity> {
    @Override
    public long getId(MessageRecordEntity entity) {
        return idGetter.getId(entity);
    }

    private static final MessageRecordEntity_.MessageRecordEntityIdGetter idGetter = MessageRecordEntity_.__ID_GETTER;

    private final static int __ID_userId = MessageRecordEntity_.userId.id;
    private final static int __ID_anchorId = MessageRecordEntity_.anchorId.id;
    private final static int __ID_content = MessageRecordEntity_.content.id;
    private final static int __ID_type = MessageRecordEntity_.type.id;
    private final static int __ID_timeStamp = MessageRecordEntity_.timeStamp.id;
    private final static int __ID_sendState = MessageRecordEntity_.sendState.id;
    private final static int __ID_sendId = MessageRecordEntity_.sendId.id;
    private final static int __ID_sendName = MessageRecordEntity_.sendName.id;
    private final static int __ID_sendPhoto = MessageRecordEntity_.sendPhoto.id;
    private final static int __ID_expandData = MessageRecordEntity_.expandData.id;

    public MessageRecordEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageRecordEntity_.__INSTANCE, boxStore);
    }

    // Writes the properties over three native calls; the last one returns the assigned id.
    @Override
    public long put(MessageRecordEntity entity) {
        String userId = entity.getUserId();
        int __id1 = userId != null ? __ID_userId : 0;
        String anchorId = entity.getAnchorId();
        int __id2 = anchorId != null ? __ID_anchorId : 0;
        String content = entity.getContent();
        int __id3 = content != null ? __ID_content : 0;
        String type = entity.getType();
        int __id4 = type != null ? __ID_type : 0;

        // This is the first of three calls. Flag 1 opens the put, and only the last call carries
        // the entity id from entity.getId().
        Cursor.collect400000(cursor, 0, 1,
                __id1, userId, __id2, anchorId,
                __id3, content, __id4, type);

        String expandData = entity.getExpandData();
        int __id5 = expandData != null ? __ID_expandData : 0;
        SendState sendState = entity.getSendState();
        int __id6 = sendState != null ? __ID_sendState : 0;
        String sendId = entity.getSendId();
        int __id7 = sendId != null ? __ID_sendId : 0;
        String sendName = entity.getSendName();
        int __id8 = sendName != null ? __ID_sendName : 0;

        // Flag 0 marks a middle call: the put is already open and not yet complete. sendState is
        // converted only when non-null, so the converter never receives null, and a null state
        // gets id 0 and is left unwritten.
        Cursor.collect400000(cursor, 0, 0,
                __id5, expandData, __id6, sendState != null ? __sendStateConverter.convertToDatabaseValue(sendState) : null, __id7, sendId,
                __id8, sendName);

        String sendPhoto = entity.getSendPhoto();
        int __id9 = sendPhoto != null ? __ID_sendPhoto : 0;

        // Flag 2 completes the put. Only the first string slot and the first long slot are used,
        // carrying sendPhoto and timeStamp.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 2,
                __id9, sendPhoto, 0, null, 0, null,
                0, null, __ID_timeStamp, entity.getTimeStamp(), 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0.0f, 0, 0);
        // Writing the id back lets a later put of the same object update its row instead of
        // inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<MessageRecordEntity> {
        @Override
        public Cursor<MessageRecordEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MessageRecordEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Each cursor owns its own converter, created when the cursor is constructed. put uses it to
     * turn a SendState into the string the store keeps.
     */
    private final SendStateConverter __sendStateConverter = new SendStateConverter();
}
