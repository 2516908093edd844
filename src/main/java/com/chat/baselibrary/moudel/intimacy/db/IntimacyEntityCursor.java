/*
 * Stores IntimacyEntity objects through ObjectBox in one collect call. The two id strings go in
 * string slots and are skipped when null, while intimacyCount is always written. The returned row
 * id is copied back into the entity, so a later put updates the same row.
 */
package com.chat.baselibrary.moudel.intimacy.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IntimacyEntityCursor extends Cursor<IntimacyEntity> {


    private static final IntimacyEntity_.IntimacyEntityIdGetter idGetter = IntimacyEntity_.__ID_GETTER;

    private static final int userIdPropertyId = IntimacyEntity_.userId.id;
    private static final int anchorIdPropertyId = IntimacyEntity_.anchorId.id;
    private static final int intimacyCountPropertyId = IntimacyEntity_.intimacyCount.id;
    @Override
    public long put(IntimacyEntity el) {
        String userId = el.getUserId();
        int __id1 = userId != null ? userIdPropertyId : 0;
        String anchorId = el.getAnchorId();
        int __id2 = anchorId != null ? anchorIdPropertyId : 0;

        // The third string slot is unused. intimacyCount sits in the first numeric slot and, being
        // a primitive, is stored even when it is 0, whereas a null userId or anchorId is left out.
        long offset = collect313311(cursor, el.getId(), 3,
                __id1, userId, __id2, anchorId, 0, null,
                0, null, intimacyCountPropertyId, el.getIntimacyCount(), 0, 0,
                0, 0, 0, 0, 0, 0,
                0,0, 0, 0.0f, 0, 0.0);
        el.setId(offset);

        return offset;
    }

    public IntimacyEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IntimacyEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IntimacyEntity entity) {
        return idGetter.getId(entity);
    }

    static final class IntimacyEntityCursorFactory implements CursorFactory<IntimacyEntity> {
        @Override
        public Cursor<IntimacyEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IntimacyEntityCursor(tx, cursor, boxStore);
        }
    }
}
