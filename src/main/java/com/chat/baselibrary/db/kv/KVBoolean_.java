package com.chat.baselibrary.db.kv;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the KVBoolean entity to ObjectBox: entity id 3, four properties with their ordinals
 * and property ids, and the id getter and cursor factory the store uses. KVBooleanCursor takes its
 * property ids from these static fields, so changing an id here changes which column put fills.
 */
public final class KVBoolean_ implements EntityInfo<KVBoolean> {

    public static final String __DB_NAME = "KVBoolean";
    public static final String __ENTITY_NAME = "KVBoolean";
    public static final Class<KVBoolean> __ENTITY_CLASS = KVBoolean.class;
    public static final CursorFactory<KVBoolean> __CURSOR_FACTORY = new KVBooleanCursor.Factory();
    static final KVBooleanIdGetter __ID_GETTER = new KVBooleanIdGetter();
    /**
     * Declared before the Property fields because their constructors receive it, and Java rejects
     * a forward reference to a static field by simple name.
     */
    public static final KVBoolean_ __INSTANCE = new KVBoolean_();
    public static final int __ENTITY_ID = 3;
    /**
     * Arguments are entity info, ordinal, property id, type, name, id flag and database name. The
     * id property takes ordinal 0 and property id 1, and key, value and userID follow at 1/2, 2/3
     * and 3/4.
     */
    public static final Property<KVBoolean> id = new Property<KVBoolean>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<KVBoolean> key = new Property<KVBoolean>(__INSTANCE, 1, 2, String.class, "key");
    public static final Property<KVBoolean> value = new Property<KVBoolean>(__INSTANCE, 2, 3, boolean.class, "value");
    public static final Property<KVBoolean> userID = new Property<KVBoolean>(__INSTANCE, 3, 4, String.class, "userID");
    @SuppressWarnings("unchecked")
    public static final Property<KVBoolean>[] __ALL_PROPERTIES = new Property[]{id, key, value, userID};
    public static final Property<KVBoolean> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Returns a literal that must stay equal to __ENTITY_NAME. getDbName and getEntityId
        // likewise repeat __DB_NAME and __ENTITY_ID as literals.
        return "KVBoolean";
    }

    @Override
    public Property<KVBoolean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<KVBoolean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<KVBoolean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KVBoolean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KVBoolean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "KVBoolean";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    static final class KVBooleanIdGetter implements IdGetter<KVBoolean> {
        @Override
        public long getId(KVBoolean object) {
            return object.getId();
        }
    }
}
