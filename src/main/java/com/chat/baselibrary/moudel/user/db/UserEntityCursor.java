/*
 * Writes a UserEntity to ObjectBox as one put split over five native collect calls. Three calls
 * take four strings each, and two wider calls take the last string and all numeric and boolean
 * fields. The first call opens the put with flag 1, the middle calls pass 0, and the last passes
 * flag 2 with the entity id. That last call finishes the put and returns the row id, which is
 * written back into the entity. A field whose property id is passed as 0 is skipped.
 */
package com.chat.baselibrary.moudel.user.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 用户表
 */

public final class UserEntityCursor extends Cursor<UserEntity> {


    private static final UserEntity_.UserEntityIdGetter idGetter = UserEntity_.__ID_GETTER;

    /**
     * Property ids are read once from UserEntity_ when the class loads, so put never looks them up
     * per call. For example, useridPropertyId is 2 and customPersonSignPropertyId is 26.
     */
    private static final int useridPropertyId = UserEntity_.userid.id;
    private static final int photoPropertyId = UserEntity_.photo.id;
    private static final int nickNamePropertyId = UserEntity_.nickName.id;
    private static final int agePropertyId = UserEntity_.age.id;
    private static final int weightPropertyId = UserEntity_.weight.id;
    private static final int addressPropertyId = UserEntity_.address.id;
    private static final int phonePropertyId = UserEntity_.phone.id;
    private static final int emotionStatePropertyId = UserEntity_.emotionState.id;
    private static final int labelPropertyId = UserEntity_.label.id;
    private static final int heightPropertyId = UserEntity_.height.id;
    private static final int vipPropertyId = UserEntity_.vip.id;
    private static final int isRechargePropertyId = UserEntity_.isRecharge.id;
    private static final int coinPropertyId = UserEntity_.coin.id;
    private static final int sexPropertyId = UserEntity_.sex.id;
    private static final int concernsPropertyId = UserEntity_.concerns.id;
    private static final int fansPropertyId = UserEntity_.fans.id;
    private static final int imeiPropertyId = UserEntity_.imei.id;
    private static final int createTimePropertyId = UserEntity_.createTime.id;
    private static final int lastTimePropertyId = UserEntity_.lastTime.id;

    private static final int loginTokenPropertyId = UserEntity_.loginToken.id;
    private static final int isTextChatPropertyId = UserEntity_.isTextChat.id;
    private static final int isBusyPropertyId = UserEntity_.isBusy.id;
    private static final int channelPropertyId = UserEntity_.channel.id;
    private static final int firstLoginPropertyId = UserEntity_.firstLogin.id;
    private static final int customPersonSignPropertyId = UserEntity_.customPersonSign.id;

    @Override
    public long put(UserEntity el) {
        String userid = el.getUserid();
        int __id1 = userid != null ? useridPropertyId : 0;
        String photo = el.getPhoto();
        int __id2 = photo != null ? photoPropertyId : 0;
        String nickName = el.getNickName();
        int __id3 = nickName != null ? nickNamePropertyId : 0;
        String address = el.getAddress();
        int __id4 = address != null ? addressPropertyId : 0;
        // Key 0 and flag 1 start the put; the real key is passed only in the last call.
        collect400000(cursor, 0, 1,
                __id1, userid, __id2, photo, __id3, nickName, __id4, address);

        String phone = el.getPhone();
        int __id5 = phone != null ? phonePropertyId : 0;
        String emotionState = el.getEmotionState();
        int __id6 = emotionState != null ? emotionStatePropertyId : 0;
        String label = el.getLabel();
        int __id7 = label != null ? labelPropertyId : 0;
        String imei = el.getImei();
        int __id8 = imei != null ? imeiPropertyId : 0;
        // Flag 0 continues the same put with the next four strings.
        collect400000(cursor, 0, 0,
                __id5, phone, __id6, emotionState, __id7, label, __id8, imei);

        String createTime = el.getCreateTime();
        int __id9 = createTime != null ? createTimePropertyId : 0;
        String lastTime = el.getLastTime();
        int __id10 = lastTime != null ? lastTimePropertyId : 0;
        String loginToken = el.getLoginToken();
        int __id11 = loginToken != null ? loginTokenPropertyId : 0;
        String channel = el.getChannel();
        int __id12 = channel != null ? channelPropertyId : 0;
        collect400000(cursor, 0, 0,
                __id9, createTime, __id10, lastTime, __id11, loginToken, __id12, channel);

        String customPersonSign = el.getCustomPersonSign();
        int __id13 = customPersonSign != null ? customPersonSignPropertyId : 0;
        Integer age = el.getAge();
        int __id14 = age != null ? agePropertyId : 0;
        Integer weight = el.getWeight();
        int __id15 = weight != null ? weightPropertyId : 0;
        Integer height = el.getHeight();
        int __id16 = height != null ? heightPropertyId : 0;
        // Age, weight and height go in the numeric slots widened to long, and each is unboxed only
        // when its id is non-zero, so a null Integer is skipped rather than throwing. For age 25
        // the slot gets id 5 and value 25; for a null age it gets 0 and 0. vip, isRecharge and
        // coin are always written.
        collect313311(cursor, 0, 0,
                __id13, customPersonSign, 0, null, 0, null, 0, null,
                __id14, __id14 != 0 ? (long) age : 0, __id15, __id15 != 0 ? (long) weight : 0, __id16, __id16 != 0 ? (long) height : 0,
                vipPropertyId, el.getVip(), isRechargePropertyId, el.isRecharge(), coinPropertyId, el.getCoin(),
                0, 0.0f, 0, 0.0);

        Integer isBusy = el.isBusy();
        int __id17 = isBusy != null ? isBusyPropertyId : 0;
        Boolean firstLogin = el.getFirstLogin();
        int __id18 = firstLogin != null ? firstLoginPropertyId : 0;
        // Flag 2 and the entity id close the put, so only this call returns the row id. isBusy is
        // unboxed only when it is non-null. firstLogin is tested with && so a null Boolean is
        // never unboxed: true becomes 1, false becomes 0, and null is skipped.
        long offset = collect313311(cursor, el.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                sexPropertyId, el.getSex(), concernsPropertyId, el.getConcerns(), fansPropertyId, el.getFans(),
                isTextChatPropertyId, el.isTextChat(), __id17, __id17 != 0 ? (int) isBusy : 0, __id18, (__id18 != 0 && firstLogin) ? 1 : 0,
                0, 0.0f, 0, 0.0);

        // Writing the assigned id back means the next put of this object updates the same row
        // instead of adding a new one.
        el.setId(offset);

        return offset;
    }

    public UserEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserEntity entity) {
        return idGetter.getId(entity);
    }

    static final class UserEntityCursorFactory implements CursorFactory<UserEntity> {
        @Override
        public Cursor<UserEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserEntityCursor(tx, cursor, boxStore);
        }
    }
}
