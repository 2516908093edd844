/*
 * Describes the RecordGroupEntity table to ObjectBox: entity id 13, four properties with their
 * ids, the id property, the id getter and the cursor factory. The interface getters only return
 * these static constants. RecordGroupEntityCursor reads its property ids and id getter from here
 * when it writes.
 */
package com.chat.baselibrary.moudel.chat.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 类信息的补充类，通过这个类能够操作表
 */

public final class RecordGroupEntity_ implements EntityInfo<RecordGroupEntity> {

    public static final String __DB_NAME = "RecordGroupEntity";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "RecordGroupEntity";

    public static final Class<RecordGroupEntity> __ENTITY_CLASS = RecordGroupEntity.class;

    public static final CursorFactory<RecordGroupEntity> __CURSOR_FACTORY = new RecordGroupEntityCursor.RecordGroupEntityCursorFactory();
    static final RecordGroupEntityIdGetter __ID_GETTER = new RecordGroupEntityIdGetter();
    /**
     * Must be created before the Property fields below, which pass it as their owner. Static
     * fields initialize top to bottom, so if it were placed after them they would receive null.
     */
    public final static RecordGroupEntity_ __INSTANCE = new RecordGroupEntity_();
    /**
     * The arguments are owner, ordinal, property id, type, name, an id flag and the database name.
     * Here the flag marks the long id as the key that put fills in.
     */
    public static final Property<RecordGroupEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<RecordGroupEntity> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<RecordGroupEntity> anchorId = new Property<>(__INSTANCE, 2, 3, String.class, "anchorId");
    public static final Property<RecordGroupEntity> msgGroup = new Property<>(__INSTANCE, 3, 4, String.class, "msgGroup");

    /**
     * Listed in ordinal order, so each property's position matches the ordinal passed to its
     * constructor.
     */
    public static final Property<RecordGroupEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            anchorId,
            msgGroup
    };
    public static final Property<RecordGroupEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<RecordGroupEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override

    public Property<RecordGroupEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RecordGroupEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override

    public CursorFactory<RecordGroupEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<RecordGroupEntity> getIdGetter() {
        return __ID_GETTER;
    }

    static final class RecordGroupEntityIdGetter implements IdGetter<RecordGroupEntity> {
        @Override
        public long getId(RecordGroupEntity object) {
            return object.getId();
        }
    }
}
