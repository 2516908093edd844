/*
 * Describes the MessagePreviewEntity entity to ObjectBox: name, entity id, class, the id plus nine
 * data properties, the id property, the id getter and the cursor factory. Each getter returns a
 * static constant created at class load. MessagePreviewEntityCursor reads the property ids from
 * these Property fields and passes them to the store on every put, so this class and the cursor
 * must agree on them.
 */
package com.chat.baselibrary.moudel.chat.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class MessagePreviewEntity_ implements EntityInfo<MessagePreviewEntity> {
    public static final String __DB_NAME = "MessagePreviewEntity";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<MessagePreviewEntity> __ENTITY_CLASS = MessagePreviewEntity.class;
    public static final io.objectbox.internal.CursorFactory<MessagePreviewEntity> __CURSOR_FACTORY = new MessagePreviewEntityCursor.Factory();

    static final MessagePreviewEntityIdGetter __ID_GETTER = new MessagePreviewEntityIdGetter();

    /**
     * This must precede the Property fields, which take __INSTANCE as their first argument and
     * would otherwise get null during static initialization.
     */
    public static final MessagePreviewEntity_ __INSTANCE = new MessagePreviewEntity_();

    /**
     * Arguments are entity, ordinal, property id, Java type and name. The ordinal equals the index
     * in __ALL_PROPERTIES, and true marks the long id property.
     */
    public static final Property<MessagePreviewEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MessagePreviewEntity> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<MessagePreviewEntity> anchorId = new Property<>(__INSTANCE, 2, 3, String.class, "anchorId");
    /**
     * Property ids are not in ordinal order here; previewName is ordinal 3 but id 12. The cursor
     * writes by id, so each id must stay fixed to keep writing the same stored property.
     */
    public static final Property<MessagePreviewEntity> previewName = new Property<>(__INSTANCE, 3, 12, String.class, "previewName");
    public static final Property<MessagePreviewEntity> previewPhoto = new Property<>(__INSTANCE, 4, 13, String.class, "previewPhoto");
    public static final Property<MessagePreviewEntity> content = new Property<>(__INSTANCE, 5, 7, String.class, "content");
    public static final Property<MessagePreviewEntity> unReadNumber = new Property<>(__INSTANCE, 6, 8, int.class, "unReadNumber");
    public static final Property<MessagePreviewEntity> timeStamp = new Property<>(__INSTANCE, 7, 9, long.class, "timeStamp");
    /**
     * pinnedTop is a boolean that the cursor stores as 1 or 0 in a long slot.
     */
    public static final Property<MessagePreviewEntity> pinnedTop = new Property<>(__INSTANCE, 8, 10, boolean.class, "pinnedTop");
    public static final Property<MessagePreviewEntity> type = new Property<>(__INSTANCE, 9, 11, String.class, "type");

    @SuppressWarnings("unchecked")
    public static final Property<MessagePreviewEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            anchorId,
            previewName,
            previewPhoto,
            content,
            unReadNumber,
            timeStamp,
            pinnedTop,
            type
    };

    public static final Property<MessagePreviewEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MessagePreviewEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MessagePreviewEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MessagePreviewEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<MessagePreviewEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MessagePreviewEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class MessagePreviewEntityIdGetter implements io.objectbox.internal.IdGetter<MessagePreviewEntity> {
        @Override
        public long getId(MessagePreviewEntity object) {
            return object.getId();
        }
    }
}
