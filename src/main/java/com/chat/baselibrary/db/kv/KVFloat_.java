package com.chat.baselibrary.db.kv;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Supplies ObjectBox with the KVFloat entity description: entity id 5, properties id, key, value
 * and userID at ordinals 0–3 with property ids 1–4, and the id getter and cursor factory.
 * KVFloatCursor copies its property ids from these fields.
 */
public final class KVFloat_ implements EntityInfo<KVFloat> {

    public static final String __DB_NAME = "KVFloat";
    public static final String __ENTITY_NAME = "KVFloat";
    public static final Class<KVFloat> __ENTITY_CLASS = KVFloat.class;
    public static final CursorFactory<KVFloat> __CURSOR_FACTORY = new KVFloatCursor.Factory();
    static final KVFloatIdGetter __ID_GETTER = new KVFloatIdGetter();
    /**
     * Has to precede the Property fields, which pass it to their constructors. A forward reference
     * by simple name would not compile.
     */
    public static final KVFloat_ __INSTANCE = new KVFloat_();
    public static final int __ENTITY_ID = 5;
    /**
     * Arguments are entity info, ordinal, property id, type, name, id flag and database name. Only
     * this property carries the id flag.
     */
    public static final Property<KVFloat> id = new Property<KVFloat>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<KVFloat> key = new Property<KVFloat>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * float.class must match KVFloatCursor, which writes the value through the float slot of
     * collect.
     */
    public static final Property<KVFloat> value = new Property<KVFloat>(__INSTANCE, 2, 3, float.class, "value");
    public static final Property<KVFloat> userID = new Property<KVFloat>(__INSTANCE, 3, 4, String.class, "userID");
    @SuppressWarnings("unchecked")
    public static final Property<KVFloat>[] __ALL_PROPERTIES = new Property[]{id, key, value, userID};
    public static final Property<KVFloat> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Must stay equal to __ENTITY_NAME. getDbName and getEntityId also repeat __DB_NAME and
        // __ENTITY_ID as literals.
        return "KVFloat";
    }

    @Override
    public Property<KVFloat>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<KVFloat> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<KVFloat> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KVFloat> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KVFloat> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "KVFloat";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    static final class KVFloatIdGetter implements IdGetter<KVFloat> {
        @Override
        public long getId(KVFloat object) {
            return object.getId();
        }
    }
}
