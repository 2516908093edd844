/*
 * Writes KVFloat entities into the ObjectBox store. The Factory creates a cursor per transaction
 * and native handle, and getId goes through the getter shared by KVFloat_. put passes key, userID
 * and the float value to one native collect call and stores the returned id on the entity.
 * Property ids are taken from KVFloat_ once, at class initialisation.
 */
package com.chat.baselibrary.db.kv;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class KVFloatCursor extends Cursor<KVFloat> {
    private static final KVFloat_.KVFloatIdGetter idGetter = KVFloat_.__ID_GETTER;
    private static final int keyPropertyId = KVFloat_.key.id;
    private static final int valuePropertyId = KVFloat_.value.id;
    private static final int userIdPropertyId = KVFloat_.userID.id;

    public KVFloatCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVFloat_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KVFloat entity) {
        return idGetter.getId(entity);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public long put(KVFloat entity) {
        String key = entity.getKey();
        int keyPropertyId = key != null ? KVFloatCursor.keyPropertyId : 0;
        String userID = entity.getUserID();
        int userIdPropertyId = userID != null ? KVFloatCursor.userIdPropertyId : 0;

        // Null strings are skipped by passing property id 0; the value goes into the float slot
        long id = Cursor.collect313311(this.cursor, entity.getId(), 3, keyPropertyId, key, userIdPropertyId, userID, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, valuePropertyId, entity.getValue(), 0, 0.0);
        // Putting the returned id back on the entity means one first put with id 0 keeps its
        // assigned id, so the next put updates rather than inserts.
        entity.setId(id);
        return id;
    }


    static final class Factory implements CursorFactory<KVFloat> {
        @Override
        public Cursor<KVFloat> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVFloatCursor(tx, cursor, boxStore);
        }
    }
}
