/*
 * Writes KVBoolean entities into the ObjectBox store. The nested Factory builds a cursor for a
 * transaction and native cursor handle, and getId reads the id through the getter shared from
 * KVBoolean_. put packs key, userID and the boolean value into one native collect call, then
 * writes the returned id back onto the entity. The static property ids are copied from KVBoolean_
 * when this class loads.
 */
package com.chat.baselibrary.db.kv;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class KVBooleanCursor extends Cursor<KVBoolean> {
    private static final KVBoolean_.KVBooleanIdGetter idGetter = KVBoolean_.__ID_GETTER;
    private static final int keyPropertyId = KVBoolean_.key.id;
    private static final int valuePropertyId = KVBoolean_.value.id;
    private static final int userIdPropertyId = KVBoolean_.userID.id;

    public KVBooleanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVBoolean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KVBoolean entity) {
        return idGetter.getId(entity);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public long put(KVBoolean entity) {
        String key = entity.getKey();
        int keyPropertyId = key != null ? KVBooleanCursor.keyPropertyId : 0;
        String userID = entity.getUserID();
        int userIdPropertyId = userID != null ? KVBooleanCursor.userIdPropertyId : 0;

        // Null strings are skipped by passing property id 0; the boolean is stored as a long (1/0)
        long id = Cursor.collect313311(this.cursor, entity.getId(), 3, keyPropertyId, key, userIdPropertyId, userID, 0, null, 0, null, valuePropertyId, entity.getValue() ? 1L : 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets an entity first put with id 0 keep the id the store assigned,
        // so a second put updates that row instead of adding another.
        entity.setId(id);
        return id;
    }


    static final class Factory implements CursorFactory<KVBoolean> {
        @Override
        public Cursor<KVBoolean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVBooleanCursor(tx, cursor, boxStore);
        }
    }
}
