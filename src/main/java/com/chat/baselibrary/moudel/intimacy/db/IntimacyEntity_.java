/*
 * Describes the IntimacyEntity table to ObjectBox with entity id 2 and four properties: the long
 * id plus userId, anchorId and intimacyCount. IntimacyEntityCursor takes its property ids and id
 * getter from these constants, and the interface getters simply return them.
 */
package com.chat.baselibrary.moudel.intimacy.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 类信息的补充类，通过这个类能够操作表
 */

public final class IntimacyEntity_ implements EntityInfo<IntimacyEntity> {

    public static final String __DB_NAME = "IntimacyEntity";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "IntimacyEntity";

    public static final Class<IntimacyEntity> __ENTITY_CLASS = IntimacyEntity.class;

    public static final CursorFactory<IntimacyEntity> __CURSOR_FACTORY = new IntimacyEntityCursor.IntimacyEntityCursorFactory();
    static final IntimacyEntityIdGetter __ID_GETTER = new IntimacyEntityIdGetter();
    /**
     * Created before the properties that name it as their owner, so static initialization never
     * hands them null.
     */
    public final static IntimacyEntity_ __INSTANCE = new IntimacyEntity_();
    public static final Property<IntimacyEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<IntimacyEntity> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<IntimacyEntity> anchorId = new Property<>(__INSTANCE, 2, 3, String.class, "anchorId");
    /**
     * Its property id is 5 although its ordinal is 3, because ids need not follow ordinals. The
     * cursor writes intimacyCount under this id, so changing it would store the value under
     * another property.
     */
    public static final Property<IntimacyEntity> intimacyCount = new Property<>(__INSTANCE, 3, 5, int.class, "intimacyCount");
    /**
     * The order follows ordinals 0 to 3; the trailing comma adds no element.
     */
    public static final Property<IntimacyEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            anchorId,
            intimacyCount,
    };
    public static final Property<IntimacyEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<IntimacyEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override

    public Property<IntimacyEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IntimacyEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override

    public CursorFactory<IntimacyEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<IntimacyEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The cursor's getId delegates to this getter, so both paths return the entity's own getId
     * value.
     */
    static final class IntimacyEntityIdGetter implements IdGetter<IntimacyEntity> {
        @Override
        public long getId(IntimacyEntity object) {
            return object.getId();
        }
    }
}
