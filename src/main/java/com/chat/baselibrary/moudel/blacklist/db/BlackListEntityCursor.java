package com.chat.baselibrary.moudel.blacklist.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class BlackListEntityCursor extends Cursor<BlackListEntity> {
    @Override
    public long getId(BlackListEntity entity) {
        // This uses the same getter BlackListEntity_ exposes, so getId and put both read
        // entity.getId().
        return idGetter.getId(entity);
    }

    private static final BlackListEntity_.BlackListEntityIdGetter idGetter = BlackListEntity_.__ID_GETTER;

    private final static int __ID_anchorId = BlackListEntity_.anchorId.id;
    private final static int __ID_userId = BlackListEntity_.userId.id;
    private final static int __ID_bindId = BlackListEntity_.bindId.id;

    public BlackListEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BlackListEntity_.__INSTANCE, boxStore);
    }

    // Hands the non-null properties to the native store and writes the assigned id back.
    @Override
    public long put(BlackListEntity entity) {
        String anchorId = entity.getAnchorId();
        // Null strings go with property id 0, so nothing is written for them.
        int __id1 = anchorId != null ? __ID_anchorId : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        String bindId = entity.getBindId();
        int __id3 = bindId != null ? __ID_bindId : 0;

        // This is the only call of the put, so flag 3 marks it as both first and last. A key of 0
        // from entity.getId() lets the store assign a new id, which entity.setId() then receives.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3,
                __id1, anchorId, __id2, userId, __id3, bindId,
                0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<BlackListEntity> {
        @Override
        public Cursor<BlackListEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BlackListEntityCursor(tx, cursor, boxStore);
        }
    }
}
