/*
 * Describes the MappingBean entity to ObjectBox: its name, entity id, Java class, four properties,
 * which of them is the id, how to read an entity's id and which factory builds its cursor. Every
 * getter returns one of the static constants, so all callers share the same objects.
 * MappingBeanCursor reads its property ids from the fields here.
 */
package com.chat.baselibrary.moudel.anchor.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.IdGetter;

public final class MappingBean_ implements EntityInfo<MappingBean> {
    public static final String __DB_NAME = "MappingBean";
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<MappingBean> __ENTITY_CLASS = MappingBean.class;
    public static final io.objectbox.internal.CursorFactory<MappingBean> __CURSOR_FACTORY = new MappingBeanCursor.Factory();

    static final MappingBeanIdGetter __ID_GETTER = new MappingBeanIdGetter();

    /**
     * __INSTANCE must be declared above the properties. Each Property constructor receives it, and
     * a later declaration would pass null during static initialization.
     */
    public static final MappingBean_ __INSTANCE = new MappingBean_();

    /**
     * Arguments are the owning entity, the ordinal (its position in __ALL_PROPERTIES), the
     * property id the cursor hands to the store, the Java type and the name. The extra true marks
     * this long as the id property.
     */
    public static final Property<MappingBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MappingBean> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<MappingBean> virtualAnchorId = new Property<>(__INSTANCE, 2, 3, String.class, "virtualAnchorId");
    public static final Property<MappingBean> realAnchorId = new Property<>(__INSTANCE, 3, 4, String.class, "realAnchorId");

    @SuppressWarnings("unchecked")
    public static final Property<MappingBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            virtualAnchorId,
            realAnchorId
    };

    public static final Property<MappingBean> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MappingBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MappingBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MappingBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MappingBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MappingBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class MappingBeanIdGetter implements IdGetter<MappingBean> {
        @Override
        public long getId(MappingBean object) {
            return object.getId();
        }
    }
}
