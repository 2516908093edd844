package com.chat.baselibrary.db.kv;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the KVString entity to ObjectBox: entity id 8, properties id, key, value and userID at
 * ordinals 0–3 with property ids 1–4, and the id getter and cursor factory. KVStringCursor takes
 * its property ids from these fields, so renumbering one here moves its column.
 */
public final class KVString_ implements EntityInfo<KVString> {

    public static final String __DB_NAME = "KVString";
    public static final String __ENTITY_NAME = "KVString";
    public static final Class<KVString> __ENTITY_CLASS = KVString.class;
    public static final CursorFactory<KVString> __CURSOR_FACTORY = new KVStringCursor.Factory();
    static final KVStringIdGetter __ID_GETTER = new KVStringIdGetter();
    /**
     * Must be declared before the Property fields, which pass it to their constructors. Java
     * forbids a simple-name forward reference.
     */
    public static final KVString_ __INSTANCE = new KVString_();
    public static final int __ENTITY_ID = 8;
    /**
     * Arguments are entity info, ordinal, property id, type, name, id flag and database name. Only
     * the id property is flagged.
     */
    public static final Property<KVString> id = new Property<KVString>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<KVString> key = new Property<KVString>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * String.class matches KVStringCursor, which puts the value in the second string slot of
     * collect.
     */
    public static final Property<KVString> value = new Property<KVString>(__INSTANCE, 2, 3, String.class, "value");
    public static final Property<KVString> userID = new Property<KVString>(__INSTANCE, 3, 4, String.class, "userID");
    @SuppressWarnings("unchecked")
    public static final Property<KVString>[] __ALL_PROPERTIES = new Property[]{id, key, value, userID};
    public static final Property<KVString> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Literal kept in step with __ENTITY_NAME. getDbName and getEntityId repeat __DB_NAME and
        // __ENTITY_ID the same way.
        return "KVString";
    }

    @Override
    public Property<KVString>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<KVString> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<KVString> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KVString> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KVString> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "KVString";
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    static final class KVStringIdGetter implements IdGetter<KVString> {
        @Override
        public long getId(KVString object) {
            return object.getId();
        }
    }
}
