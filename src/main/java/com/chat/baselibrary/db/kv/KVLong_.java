package com.chat.baselibrary.db.kv;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the KVLong entity for ObjectBox: entity id 7, properties id, key, value and userID
 * with ordinals 0–3 and property ids 1–4, and the id getter and cursor factory used for reads and
 * writes. KVLongCursor copies its property ids from here.
 */
public final class KVLong_ implements EntityInfo<KVLong> {

    public static final String __DB_NAME = "KVLong";
    public static final String __ENTITY_NAME = "KVLong";
    public static final Class<KVLong> __ENTITY_CLASS = KVLong.class;
    public static final CursorFactory<KVLong> __CURSOR_FACTORY = new KVLongCursor.Factory();
    static final KVLongIdGetter __ID_GETTER = new KVLongIdGetter();
    /**
     * Placed ahead of the Property fields because their constructors take it. A simple-name
     * forward reference is a compile error.
     */
    public static final KVLong_ __INSTANCE = new KVLong_();
    public static final int __ENTITY_ID = 7;
    /**
     * Arguments are entity info, ordinal, property id, type, name, id flag and database name. Only
     * the id property sets the flag.
     */
    public static final Property<KVLong> id = new Property<KVLong>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<KVLong> key = new Property<KVLong>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * long.class matches KVLongCursor, which writes this property into the first long slot of
     * collect.
     */
    public static final Property<KVLong> value = new Property<KVLong>(__INSTANCE, 2, 3, long.class, "value");
    public static final Property<KVLong> userID = new Property<KVLong>(__INSTANCE, 3, 4, String.class, "userID");
    @SuppressWarnings("unchecked")
    public static final Property<KVLong>[] __ALL_PROPERTIES = new Property[]{id, key, value, userID};
    public static final Property<KVLong> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Must equal __ENTITY_NAME, just as getDbName and getEntityId must equal __DB_NAME and
        // __ENTITY_ID.
        return "KVLong";
    }

    @Override
    public Property<KVLong>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<KVLong> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<KVLong> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KVLong> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KVLong> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "KVLong";
    }

    @Override
    public int getEntityId() {
        return 7;
    }

    static final class KVLongIdGetter implements IdGetter<KVLong> {
        @Override
        public long getId(KVLong object) {
            return object.getId();
        }
    }
}
