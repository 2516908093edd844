/*
 * Writes KVString entities into the ObjectBox store. The Factory creates a cursor bound to a
 * transaction, and getId reads ids via the getter shared by KVString_. put gives key, value and
 * userID to one native collect call, then writes the returned id onto the entity. The cursor reads
 * its property ids from KVString_ when it loads. Here, unlike the other KV cursors, value is
 * itself a string.
 */
package com.chat.baselibrary.db.kv;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class KVStringCursor extends Cursor<KVString> {
    private static final KVString_.KVStringIdGetter idGetter = KVString_.__ID_GETTER;
    private static final int keyPropertyId = KVString_.key.id;
    private static final int valuePropertyId = KVString_.value.id;
    private static final int userIdPropertyId = KVString_.userID.id;

    public KVStringCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVString_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KVString entity) {
        return idGetter.getId(entity);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public long put(KVString entity) {
        String key = entity.getKey();
        int keyPropertyId = key != null ? KVStringCursor.keyPropertyId : 0;
        String value = entity.getValue();
        // Because value is a String here, a null value is omitted like key and userID instead of
        // being stored. In the other KV cursors the value slot is always written.
        int valuePropertyId = value != null ? KVStringCursor.valuePropertyId : 0;
        String userID = entity.getUserID();
        int userIdPropertyId = userID != null ? KVStringCursor.userIdPropertyId : 0;

        // Null strings are skipped by passing property id 0; all three properties use the string slots
        long id = Cursor.collect313311(this.cursor, entity.getId(), 3, keyPropertyId, key, valuePropertyId, value, userIdPropertyId, userID, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writing the id back lets an entity first put with id 0 keep the id the store assigned,
        // so its next put updates that row.
        entity.setId(id);
        return id;
    }


    static final class Factory implements CursorFactory<KVString> {
        @Override
        public Cursor<KVString> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVStringCursor(tx, cursor, boxStore);
        }
    }
}
