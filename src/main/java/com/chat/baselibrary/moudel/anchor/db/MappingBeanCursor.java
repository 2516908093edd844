/*
 * Writes MappingBean rows into the ObjectBox store. put gathers the three string properties, hands
 * them to one native collect call and stores the returned id back on the entity. The nested
 * factory lets the store build this cursor inside a transaction, and the property ids it passes
 * are copied from MappingBean_.
 */
package com.chat.baselibrary.moudel.anchor.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class MappingBeanCursor extends Cursor<MappingBean> {
    @Override
    public long getId(MappingBean entity) {
        // This uses the same getter MappingBean_ exposes, so getId and put both read entity.getId().
        return idGetter.getId(entity);
    }

    private static final MappingBean_.MappingBeanIdGetter idGetter = MappingBean_.__ID_GETTER;

    private final static int __ID_userId = MappingBean_.userId.id;
    private final static int __ID_virtualAnchorId = MappingBean_.virtualAnchorId.id;
    private final static int __ID_realAnchorId = MappingBean_.realAnchorId.id;

    public MappingBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MappingBean_.__INSTANCE, boxStore);
    }

    // Hands the non-null properties to the native store and writes the assigned id back.
    @Override
    public long put(MappingBean entity) {
        String userId = entity.getUserId();
        // A null string gets property id 0, which leaves its slot unused, so no value is written
        // for that property.
        int __id1 = userId != null ? __ID_userId : 0;
        String virtualAnchorId = entity.getVirtualAnchorId();
        int __id2 = virtualAnchorId != null ? __ID_virtualAnchorId : 0;
        String realAnchorId = entity.getRealAnchorId();
        int __id3 = realAnchorId != null ? __ID_realAnchorId : 0;

        // Arguments come in pairs of id and value: three strings, one byte array, three longs,
        // three ints, a float and a double. Only the string slots are used, and flag 3 opens and
        // completes the put in this single call.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3,
                __id1, userId, __id2, virtualAnchorId, __id3, realAnchorId,
                0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<MappingBean> {
        @Override
        public Cursor<MappingBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MappingBeanCursor(tx, cursor, boxStore);
        }
    }
}
