package com.chat.baselibrary.db.kv;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Gives ObjectBox the layout of the KVInt entity: entity id 6, properties id, key, value and
 * userID at ordinals 0–3 with property ids 1–4, and the getter and factory it needs for ids and
 * writes. KVIntCursor takes its property ids from these fields.
 */
public final class KVInt_ implements EntityInfo<KVInt> {

    public static final String __DB_NAME = "KVInt";
    public static final String __ENTITY_NAME = "KVInt";
    public static final Class<KVInt> __ENTITY_CLASS = KVInt.class;
    public static final CursorFactory<KVInt> __CURSOR_FACTORY = new KVIntCursor.Factory();
    static final KVIntIdGetter __ID_GETTER = new KVIntIdGetter();
    /**
     * Needs to sit above the Property fields, whose constructors receive it. Java rejects a
     * simple-name forward reference.
     */
    public static final KVInt_ __INSTANCE = new KVInt_();
    public static final int __ENTITY_ID = 6;
    /**
     * Arguments are entity info, ordinal, property id, type, name, id flag and database name. The
     * id flag is set only here.
     */
    public static final Property<KVInt> id = new Property<KVInt>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<KVInt> key = new Property<KVInt>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * Declared int.class although KVIntCursor passes it through a long slot, where the int value
     * is widened.
     */
    public static final Property<KVInt> value = new Property<KVInt>(__INSTANCE, 2, 3, int.class, "value");
    public static final Property<KVInt> userID = new Property<KVInt>(__INSTANCE, 3, 4, String.class, "userID");
    @SuppressWarnings("unchecked")
    public static final Property<KVInt>[] __ALL_PROPERTIES = new Property[]{id, key, value, userID};
    public static final Property<KVInt> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Literal kept equal to __ENTITY_NAME. getDbName and getEntityId likewise mirror __DB_NAME
        // and __ENTITY_ID.
        return "KVInt";
    }

    @Override
    public Property<KVInt>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<KVInt> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<KVInt> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KVInt> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KVInt> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "KVInt";
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    static final class KVIntIdGetter implements IdGetter<KVInt> {
        @Override
        public long getId(KVInt object) {
            return object.getId();
        }
    }
}
