/*
 * Describes the MessageRecordEntity entity to ObjectBox: name, entity id, class, eleven
 * properties, the id property, the id getter and the cursor factory. Each getter returns a static
 * constant created once at class load. MessageRecordEntityCursor copies the property ids from
 * these fields and sends them with every put. One property goes through a converter, so its stored
 * type differs from the type seen in Java.
 */
package com.chat.baselibrary.moudel.chat.db;

import com.chat.baselibrary.db.convert.SendStateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class MessageRecordEntity_ implements EntityInfo<MessageRecordEntity> {
    public static final String __DB_NAME = "MessageRecordEntity";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<MessageRecordEntity> __ENTITY_CLASS = MessageRecordEntity.class;
    public static final io.objectbox.internal.CursorFactory<MessageRecordEntity> __CURSOR_FACTORY = new MessageRecordEntityCursor.Factory();

    static final MessageRecordEntityIdGetter __ID_GETTER = new MessageRecordEntityIdGetter();

    /**
     * Declared before the Property fields because each one is constructed with __INSTANCE, which
     * would still be null if this came later.
     */
    public static final MessageRecordEntity_ __INSTANCE = new MessageRecordEntity_();

    /**
     * Arguments are entity, ordinal (the index in __ALL_PROPERTIES), property id used by the
     * cursor, Java type and name. true marks the long id property.
     */
    public static final Property<MessageRecordEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MessageRecordEntity> userId = new Property<>(__INSTANCE, 1, 4, String.class, "userId");
    public static final Property<MessageRecordEntity> anchorId = new Property<>(__INSTANCE, 2, 5, String.class, "anchorId");
    public static final Property<MessageRecordEntity> content = new Property<>(__INSTANCE, 3, 7, String.class, "content");
    public static final Property<MessageRecordEntity> type = new Property<>(__INSTANCE, 4, 8, String.class, "type");
    public static final Property<MessageRecordEntity> expandData = new Property<>(__INSTANCE, 5, 13, String.class, "expandData");
    public static final Property<MessageRecordEntity> timeStamp = new Property<>(__INSTANCE, 6, 9, long.class, "timeStamp");
    /**
     * sendState is stored as a String but seen in Java as SendState. The two extra arguments name
     * SendStateConverter and SendState; the cursor uses the same converter to turn a SendState
     * into its stored string.
     */
    public static final Property<MessageRecordEntity> sendState = new Property<>(__INSTANCE, 7, 12, String.class, "sendState", false, "sendState", SendStateConverter.class, SendState.class);
    public static final Property<MessageRecordEntity> sendId = new Property<>(__INSTANCE, 8, 11, String.class, "sendId");
    /**
     * sendName and sendPhoto have the lowest property ids after id yet come last in ordinal order,
     * so ordinal and id must not be confused. The cursor writes by id.
     */
    public static final Property<MessageRecordEntity> sendName = new Property<>(__INSTANCE, 9, 2, String.class, "sendName");
    public static final Property<MessageRecordEntity> sendPhoto = new Property<>(__INSTANCE, 10, 3, String.class, "sendPhoto");

    @SuppressWarnings("unchecked")
    public static final Property<MessageRecordEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            anchorId,
            content,
            type,
            expandData,
            timeStamp,
            sendState,
            sendId,
            sendName,
            sendPhoto
    };

    public static final Property<MessageRecordEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MessageRecordEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MessageRecordEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MessageRecordEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<MessageRecordEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MessageRecordEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class MessageRecordEntityIdGetter implements io.objectbox.internal.IdGetter<MessageRecordEntity> {
        @Override
        public long getId(MessageRecordEntity object) {
            // This is the same value the cursor passes as its put key, entity.getId().
            return object.getId();
        }
    }
}
