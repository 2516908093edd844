/*
 * Writes KVDouble entities to the ObjectBox store. The nested Factory creates a cursor for a
 * transaction and native handle, and getId delegates to the id getter held by KVDouble_. put hands
 * key, userID and the double value to a single native collect call, then stores the returned id on
 * the entity. The property ids are copied from KVDouble_ once, when this class is initialised.
 */
package com.chat.baselibrary.db.kv;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class KVDoubleCursor extends Cursor<KVDouble> {
    private static final KVDouble_.KVDoubleIdGetter idGetter = KVDouble_.__ID_GETTER;
    private static final int keyPropertyId = KVDouble_.key.id;
    private static final int valuePropertyId = KVDouble_.value.id;
    private static final int userIdPropertyId = KVDouble_.userID.id;

    public KVDoubleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVDouble_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KVDouble entity) {
        return idGetter.getId(entity);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public long put(KVDouble entity) {
        String key = entity.getKey();
        int keyPropertyId = key != null ? KVDoubleCursor.keyPropertyId : 0;
        String userID = entity.getUserID();
        int userIdPropertyId = userID != null ? KVDoubleCursor.userIdPropertyId : 0;

        // Null strings are skipped by passing property id 0; the value goes into the double slot
        long id = Cursor.collect313311(this.cursor, entity.getId(), 3, keyPropertyId, key, userIdPropertyId, userID, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, valuePropertyId, entity.getValue());
        // The returned id goes back onto the entity, so an entity first put with id 0 keeps its
        // assigned id and a later put updates that row.
        entity.setId(id);
        return id;
    }


    static final class Factory implements CursorFactory<KVDouble> {
        @Override
        public Cursor<KVDouble> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVDoubleCursor(tx, cursor, boxStore);
        }
    }
}
