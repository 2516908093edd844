/*
 * Stores RecordGroupEntity objects through ObjectBox. put passes the three string fields, each
 * with its property id from RecordGroupEntity_, to one native collect call. That call inserts or
 * updates the row and returns its id, which put writes back into the entity. The nested factory
 * builds one cursor for each transaction.
 */
package com.chat.baselibrary.moudel.chat.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RecordGroupEntityCursor extends Cursor<RecordGroupEntity> {
    private static final RecordGroupEntity_.RecordGroupEntityIdGetter idGetter = RecordGroupEntity_.__ID_GETTER;

    private static final int userIdPropertyId = RecordGroupEntity_.userId.id;
    private static final int anchorIdPropertyId = RecordGroupEntity_.anchorId.id;
    private static final int msgGroupPropertyId = RecordGroupEntity_.msgGroup.id;

    @Override
    public long put(RecordGroupEntity el) {
        String userId = el.getUserId();
        // A null string gets property id 0, so the collect call skips that field instead of
        // storing it.
        int __id1 = userId != null ? userIdPropertyId : 0;
        String anchorId = el.getAnchorId();
        int __id2 = anchorId != null ? anchorIdPropertyId : 0;
        String msgGroup = el.getMsgGroup();
        int __id3 = msgGroup != null ? msgGroupPropertyId : 0;

        // Flag 3 marks this single call as both the first and the last of the put. All byte-array,
        // numeric, float and double slots are left at id 0.
        long offset = collect313311(cursor, el.getId(), 3,
                __id1, userId, __id2, anchorId, __id3, msgGroup,
                0, null, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0,0, 0, 0.0f, 0, 0.0);
        el.setId(offset);
        return offset;
    }

    public RecordGroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecordGroupEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RecordGroupEntity entity) {
        return idGetter.getId(entity);
    }

    static final class RecordGroupEntityCursorFactory implements CursorFactory<RecordGroupEntity> {
        @Override
        public Cursor<RecordGroupEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecordGroupEntityCursor(tx, cursor, boxStore);
        }
    }
}
