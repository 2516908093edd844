/*
 * Describes the BlackListEntity entity to ObjectBox: its name, entity id, class, the id property
 * plus three string properties, how to read an entity's id and which factory creates
 * BlackListEntityCursor. The getters only return static constants built once at class load. The
 * cursor copies its property ids from the Property fields here, so changing an id here changes
 * where the cursor writes.
 */
package com.chat.baselibrary.moudel.blacklist.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.IdGetter;

public final class BlackListEntity_ implements EntityInfo<BlackListEntity> {
    public static final String __DB_NAME = "BlackListEntity";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<BlackListEntity> __ENTITY_CLASS = BlackListEntity.class;
    public static final io.objectbox.internal.CursorFactory<BlackListEntity> __CURSOR_FACTORY = new BlackListEntityCursor.Factory();

    static final BlackListEntityIdGetter __ID_GETTER = new BlackListEntityIdGetter();

    /**
     * The instance is created before the Property fields because each of them takes __INSTANCE.
     * Moving this line below them would hand them null.
     */
    public static final BlackListEntity_ __INSTANCE = new BlackListEntity_();

    /**
     * Ordinal 0 matches this property's index in __ALL_PROPERTIES, property id 1 is what the store
     * receives, and true flags it as the long id property.
     */
    public static final Property<BlackListEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<BlackListEntity> anchorId = new Property<>(__INSTANCE, 1, 2, String.class, "anchorId");
    public static final Property<BlackListEntity> userId = new Property<>(__INSTANCE, 2, 3, String.class, "userId");
    public static final Property<BlackListEntity> bindId = new Property<>(__INSTANCE, 3, 4, String.class, "bindId");

    @SuppressWarnings("unchecked")
    public static final Property<BlackListEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            anchorId,
            userId,
            bindId
    };

    public static final Property<BlackListEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<BlackListEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<BlackListEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BlackListEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BlackListEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BlackListEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class BlackListEntityIdGetter implements IdGetter<BlackListEntity> {
        @Override
        public long getId(BlackListEntity object) {
            return object.getId();
        }
    }
}
