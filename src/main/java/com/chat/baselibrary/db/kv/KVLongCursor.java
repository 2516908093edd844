/*
 * Writes KVLong entities into the ObjectBox store. The Factory creates a cursor for a transaction
 * and native handle, and getId uses the getter shared by KVLong_. put passes key, userID and the
 * long value to a single native collect call, then copies the returned id onto the entity. Its
 * static property ids are read from KVLong_ once, when the class is initialised.
 */
package com.chat.baselibrary.db.kv;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class KVLongCursor extends Cursor<KVLong> {
    private static final KVLong_.KVLongIdGetter idGetter = KVLong_.__ID_GETTER;
    private static final int keyPropertyId = KVLong_.key.id;
    private static final int valuePropertyId = KVLong_.value.id;
    private static final int userIdPropertyId = KVLong_.userID.id;

    public KVLongCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVLong_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KVLong entity) {
        return idGetter.getId(entity);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public long put(KVLong entity) {
        String key = entity.getKey();
        int keyPropertyId = key != null ? KVLongCursor.keyPropertyId : 0;
        String userID = entity.getUserID();
        int userIdPropertyId = userID != null ? KVLongCursor.userIdPropertyId : 0;

        // Null strings are skipped by passing property id 0; the value goes into the first long slot
        long id = Cursor.collect313311(this.cursor, entity.getId(), 3, keyPropertyId, key, userIdPropertyId, userID, 0, null, 0, null, valuePropertyId, entity.getValue(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The id written back means an entity first put with id 0 keeps the id it was given, and a
        // second put updates that row.
        entity.setId(id);
        return id;
    }


    static final class Factory implements CursorFactory<KVLong> {
        @Override
        public Cursor<KVLong> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVLongCursor(tx, cursor, boxStore);
        }
    }
}
