/*
 * Writes KVInt entities into the ObjectBox store. The Factory builds the cursor for a transaction,
 * and getId reads ids through the getter shared by KVInt_. put sends key, userID and the value to
 * one native collect call, with the int widened to a long, so 42 travels as 42L. It then records
 * the returned id on the entity. Property ids are copied from KVInt_ at class load.
 */
package com.chat.baselibrary.db.kv;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class KVIntCursor extends Cursor<KVInt> {
    private static final KVInt_.KVIntIdGetter idGetter = KVInt_.__ID_GETTER;
    private static final int keyPropertyId = KVInt_.key.id;
    private static final int valuePropertyId = KVInt_.value.id;
    private static final int userIdPropertyId = KVInt_.userID.id;

    public KVIntCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVInt_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KVInt entity) {
        return idGetter.getId(entity);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public long put(KVInt entity) {
        String key = entity.getKey();
        int keyPropertyId = key != null ? KVIntCursor.keyPropertyId : 0;
        String userID = entity.getUserID();
        int userIdPropertyId = userID != null ? KVIntCursor.userIdPropertyId : 0;

        // Null strings are skipped by passing property id 0; the int value goes into the first long slot
        long id = Cursor.collect313311(this.cursor, entity.getId(), 3, keyPropertyId, key, userIdPropertyId, userID, 0, null, 0, null, valuePropertyId, entity.getValue(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Storing the returned id lets an entity first put with id 0 keep its assigned id, so a
        // repeated put updates the same row.
        entity.setId(id);
        return id;
    }


    static final class Factory implements CursorFactory<KVInt> {
        @Override
        public Cursor<KVInt> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVIntCursor(tx, cursor, boxStore);
        }
    }
}
