package com.chat.baselibrary.db.kv;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Tells ObjectBox how the KVDouble entity is laid out: entity id 4, properties id, key, value and
 * userID with ordinals 0–3 and property ids 1–4, plus the id getter and cursor factory.
 * KVDoubleCursor reads its property ids from the fields here.
 */
public final class KVDouble_ implements EntityInfo<KVDouble> {

    public static final String __DB_NAME = "KVDouble";
    public static final String __ENTITY_NAME = "KVDouble";
    public static final Class<KVDouble> __ENTITY_CLASS = KVDouble.class;
    public static final CursorFactory<KVDouble> __CURSOR_FACTORY = new KVDoubleCursor.Factory();
    static final KVDoubleIdGetter __ID_GETTER = new KVDoubleIdGetter();
    /**
     * Must come before the Property fields, whose constructors take it. Java refuses a forward
     * reference to it by simple name.
     */
    public static final KVDouble_ __INSTANCE = new KVDouble_();
    public static final int __ENTITY_ID = 4;
    /**
     * Arguments are entity info, ordinal, property id, type, name, id flag and database name. Only
     * the id property sets the flag.
     */
    public static final Property<KVDouble> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<KVDouble> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * Typed double.class. KVDoubleCursor writes this property through the double slot of collect,
     * so the two must change together.
     */
    public static final Property<KVDouble> value = new Property<>(__INSTANCE, 2, 3, double.class, "value");
    public static final Property<KVDouble> userID = new Property<>(__INSTANCE, 3, 4, String.class, "userID");
    @SuppressWarnings("unchecked")
    public static final Property<KVDouble>[] __ALL_PROPERTIES = new Property[]{id, key, value, userID};
    public static final Property<KVDouble> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // This literal must match __ENTITY_NAME, as getDbName and getEntityId must match __DB_NAME
        // and __ENTITY_ID.
        return "KVDouble";
    }

    @Override
    public Property<KVDouble>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<KVDouble> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<KVDouble> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KVDouble> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KVDouble> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "KVDouble";
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    static final class KVDoubleIdGetter implements IdGetter<KVDouble> {
        @Override
        public long getId(KVDouble object) {
            return object.getId();
        }
    }
}
