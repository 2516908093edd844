/*
 * Describes the UserEntity table to ObjectBox: entity id 11 and 26 properties, the long key plus
 * 25 user fields, each with a property id one higher than its ordinal. UserEntityCursor reads its
 * property ids and id getter from these constants. The EntityInfo getters hand the same static
 * objects to the store, so the names, types and ids set here are what both sides use.
 */
package com.chat.baselibrary.moudel.user.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 类信息的补充类，通过这个类能够操作表
 */

public final class UserEntity_ implements EntityInfo<UserEntity> {

    public static final String __DB_NAME = "UserEntity";

    /**
     * ObjectBox tells tables apart by this id, so it must stay distinct from the other entities,
     * such as IntimacyEntity's 2 and RecordGroupEntity's 13.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "UserEntity";

    public static final Class<UserEntity> __ENTITY_CLASS = UserEntity.class;

    /**
     * Gives the store a way to build a UserEntityCursor for each transaction.
     */
    public static final CursorFactory<UserEntity> __CURSOR_FACTORY = new UserEntityCursor.UserEntityCursorFactory();
    static final UserEntityIdGetter __ID_GETTER = new UserEntityIdGetter();
    /**
     * Declared before the properties, which pass it as their owner. Static fields initialize top
     * to bottom, so moving it below them would leave their owner null.
     */
    public final static UserEntity_ __INSTANCE = new UserEntity_();
    /**
     * The true flag marks id as the key; the cursor passes its value only in the last collect
     * call.
     */
    public static final Property<UserEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<UserEntity> userid = new Property<>(__INSTANCE, 1, 2, String.class, "userid");
    public static final Property<UserEntity> photo = new Property<>(__INSTANCE, 2, 3, String.class, "photo");
    public static final Property<UserEntity> nickName = new Property<>(__INSTANCE, 3, 4, String.class, "nickName");
    /**
     * A boxed Integer, so age may be null; the cursor then writes property id 0 and the field is
     * left unset.
     */
    public static final Property<UserEntity> age = new Property<>(__INSTANCE, 4, 5, Integer.class, "age");
    public static final Property<UserEntity> weight = new Property<>(__INSTANCE, 5, 6, Integer.class, "weight");
    public static final Property<UserEntity> address = new Property<>(__INSTANCE, 6, 7, String.class, "address");
    public static final Property<UserEntity> phone = new Property<>(__INSTANCE, 7, 8, String.class, "phone");
    public static final Property<UserEntity> emotionState = new Property<>(__INSTANCE, 8, 9, String.class, "emotionState");
    public static final Property<UserEntity> label = new Property<>(__INSTANCE, 9, 10, String.class, "label");
    public static final Property<UserEntity> height = new Property<>(__INSTANCE, 10, 11, Integer.class, "height");
    /**
     * Primitive int fields such as vip cannot be null and are always written, 0 included.
     */
    public static final Property<UserEntity> vip = new Property<>(__INSTANCE, 11, 12, int.class, "vip");
    public static final Property<UserEntity> isRecharge = new Property<>(__INSTANCE, 12, 13, int.class, "isRecharge");
    public static final Property<UserEntity> coin = new Property<>(__INSTANCE, 13, 14, int.class, "coin");
    public static final Property<UserEntity> sex = new Property<>(__INSTANCE, 14, 15, int.class, "sex");
    public static final Property<UserEntity> concerns = new Property<>(__INSTANCE, 15, 16, int.class, "concerns");
    public static final Property<UserEntity> fans = new Property<>(__INSTANCE, 16, 17, int.class, "fans");
    public static final Property<UserEntity> imei = new Property<>(__INSTANCE, 17, 18, String.class, "imei");
    public static final Property<UserEntity> createTime = new Property<>(__INSTANCE, 18, 19, String.class, "createTime");
    public static final Property<UserEntity> lastTime = new Property<>(__INSTANCE, 19, 20, String.class, "lastTime");
    public static final Property<UserEntity> loginToken = new Property<>(__INSTANCE, 20, 21, String.class, "loginToken");
    public static final Property<UserEntity> isTextChat = new Property<>(__INSTANCE, 21, 22, int.class, "isTextChat");
    /**
     * isBusy is a nullable Integer written through an int slot. firstLogin below is a nullable
     * Boolean stored as 1 or 0.
     */
    public static final Property<UserEntity> isBusy = new Property<>(__INSTANCE, 22, 23, Integer.class, "isBusy");
    public static final Property<UserEntity> channel = new Property<>(__INSTANCE, 23, 24, String.class, "channel");
    public static final Property<UserEntity> firstLogin = new Property<>(__INSTANCE, 24, 25, Boolean.class, "firstLogin");
    public static final Property<UserEntity> customPersonSign = new Property<>(__INSTANCE, 25, 26, String.class, "customPersonSign");
    /**
     * Entries follow ordinals 0 to 25, so each property's index equals its ordinal.
     */
    public static final Property<UserEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userid,
            photo,
            nickName,
            age,
            weight,
            address,
            phone,
            emotionState,
            label,
            height,
            vip,
            isRecharge,
            coin,
            sex,
            concerns,
            fans,
            imei,
            createTime,
            lastTime,
            loginToken,
            isTextChat,
            isBusy,
            channel,
            firstLogin,
            customPersonSign
    };
    public static final Property<UserEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<UserEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override

    public Property<UserEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override

    public CursorFactory<UserEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UserEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the key straight from the entity; the cursor's getId goes through this same getter.
     */
    static final class UserEntityIdGetter implements IdGetter<UserEntity> {
        @Override
        public long getId(UserEntity object) {
            return object.getId();
        }
    }
}
