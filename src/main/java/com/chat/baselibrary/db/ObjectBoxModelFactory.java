/*
 * Builds the ObjectBox schema for fourteen entity types and returns a BoxStoreBuilder ready to
 * open the store. createModelBytes sets the model-wide last entity, index and relation ids, calls
 * one define method per entity, and serializes the result. createModel then wraps those bytes and
 * registers the matching EntityInfo instance for each type. Each entity and property gets a number
 * plus a long unique id, and these have to agree with the _ classes. For example, KeyWordEntity_
 * uses entity 14 and property numbers 1, 2 and 4, as here.
 */
package com.chat.baselibrary.db;

import com.chat.baselibrary.db.kv.KVBoolean_;
import com.chat.baselibrary.db.kv.KVDouble_;
import com.chat.baselibrary.db.kv.KVFloat_;
import com.chat.baselibrary.db.kv.KVInt_;
import com.chat.baselibrary.db.kv.KVLong_;
import com.chat.baselibrary.db.kv.KVString_;
import com.chat.baselibrary.moudel.anchor.db.MappingBean_;
import com.chat.baselibrary.moudel.blacklist.db.BlackListEntity_;
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity_;
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity_;
import com.chat.baselibrary.moudel.chat.db.RecordGroupEntity_;
import com.chat.baselibrary.moudel.intimacy.db.IntimacyEntity_;
import com.chat.baselibrary.moudel.user.db.UserEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static methods: callers use createModel, and the private define helpers are steps of
 * createModelBytes.
 */
public class ObjectBoxModelFactory {
    /**
     * The number passed to property after the name is a type code, and the same code recurs across
     * entities, for example 6 for every id and 9 for every userId.
     */
    private static void defineBlackListEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BlackListEntity");
        // This lastPropertyId pair is the same number and value as the id pair on bindId, the highest-numbered
        // property here.
        entityBuilder.id(1, 8102381224301837522L).lastPropertyId(4, 6336854478879584069L);
        // entityBuilder.flags sets flags on the entity as a whole, separate from the
        // property-level flags calls that follow.
        entityBuilder.flags(1);
        // Every entity declares id first, with 6, id number 1 and flags(1), matching the Property
        // flagged true in KeyWordEntity_.
        entityBuilder.property("id", 6).id(1, 2973505215133316131L).flags(1);
        // anchorId, userId and bindId share type code 9 and carry no flags, unlike id.
        entityBuilder.property("anchorId", 9).id(2, 8747744037468275268L);
        entityBuilder.property("userId", 9).id(3, 1076570274851829791L);
        entityBuilder.property("bindId", 9).id(4, 6336854478879584069L);
        entityBuilder.entityDone();
    }

    private static void defineIntimacyEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IntimacyEntity");
        // Property numbers are 1, 2, 3 and 5, with 4 absent; the lastPropertyId pair equals the one on
        // intimacyCount.
        entityBuilder.id(2, 2911308684230872300L).lastPropertyId(5, 1202108922073111907L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9051042616044625799L).flags(1);
        entityBuilder.property("userId", 9).id(2, 8467274159126638182L);
        entityBuilder.property("anchorId", 9).id(3, 6844124004477763573L);
        // intimacyCount uses type code 5, the same code KVInt gives its value.
        entityBuilder.property("intimacyCount", 5).id(5, 1202108922073111907L);
        entityBuilder.entityDone();
    }

    /**
     * Same shape as the five KV methods after it: property numbers 1 to 4 with no gaps, and a
     * lastPropertyId that repeats userID's pair.
     */
    private static void defineKVBooleanEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KVBoolean");
        // Unlike the non-KV entities, the six KV entities make no entityBuilder.flags(1) call. Each
        // has the same four properties, differing only in the type given for value.
        entityBuilder.id(3, 1850444608812632694L).lastPropertyId(4, 3761175802856719218L);
        entityBuilder.property("id", 6).id(1, 799259377309422006L).flags(1);
        entityBuilder.property("key", 9).id(2, 2187173177495069838L);
        // Only this type code changes among the KV methods: 1 here, then 8, 7, 5, 6 and 9 in
        // KVDouble, KVFloat, KVInt, KVLong and KVString.
        entityBuilder.property("value", 1).id(3, 4974497824826564854L);
        entityBuilder.property("userID", 9).id(4, 3761175802856719218L);
        entityBuilder.entityDone();
    }

    private static void defineKVDoubleEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KVDouble");
        // Entity numbers 3 to 8 go to the KV entities in the order they are defined.
        entityBuilder.id(4, 1319781598079859490L).lastPropertyId(4, 4673274615636219799L);
        entityBuilder.property("id", 6).id(1, 1889460306670444921L).flags(1);
        entityBuilder.property("key", 9).id(2, 3485678324495814645L);
        entityBuilder.property("value", 8).id(3, 1754630124193320003L);
        entityBuilder.property("userID", 9).id(4, 4673274615636219799L);
        entityBuilder.entityDone();
    }

    private static void defineKVFloatEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KVFloat");
        entityBuilder.id(5, 5613001213697947412L).lastPropertyId(4, 535084255297805958L);
        entityBuilder.property("id", 6).id(1, 3609789823470560064L).flags(1);
        entityBuilder.property("key", 9).id(2, 1072525823147565342L);
        entityBuilder.property("value", 7).id(3, 4817545586491661459L);
        entityBuilder.property("userID", 9).id(4, 535084255297805958L);
        entityBuilder.entityDone();
    }

    private static void defineKVIntEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KVInt");
        entityBuilder.id(6, 8038029804308078771L).lastPropertyId(4, 3876341639858848380L);
        entityBuilder.property("id", 6).id(1, 7058662615656455038L).flags(1);
        entityBuilder.property("key", 9).id(2, 8978351608503267043L);
        entityBuilder.property("value", 5).id(3, 3496285482886274246L);
        entityBuilder.property("userID", 9).id(4, 3876341639858848380L);
        entityBuilder.entityDone();
    }

    private static void defineKVLongEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KVLong");
        entityBuilder.id(7, 8824091753412974218L).lastPropertyId(4, 7308099920992289672L);
        entityBuilder.property("id", 6).id(1, 923664949852926995L).flags(1);
        entityBuilder.property("key", 9).id(2, 7014681522519093878L);
        entityBuilder.property("value", 6).id(3, 9030618241683458124L);
        entityBuilder.property("userID", 9).id(4, 7308099920992289672L);
        entityBuilder.entityDone();
    }

    private static void defineKVStringEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KVString");
        entityBuilder.id(8, 5093777442298462254L).lastPropertyId(4, 1695578652124728455L);
        entityBuilder.property("id", 6).id(1, 5310616702795656314L).flags(1);
        entityBuilder.property("key", 9).id(2, 5681362139599408580L);
        entityBuilder.property("value", 9).id(3, 3519942988635961574L);
        entityBuilder.property("userID", 9).id(4, 1695578652124728455L);
        entityBuilder.entityDone();
    }

    private static void defineKeyWordEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KeyWordEntity");
        // The pair 14 and this long value is repeated in createModelBytes' lastEntityId call;
        // KeyWordEntity_.__ENTITY_ID is also 14.
        entityBuilder.id(14, 3369734280523191874L).lastPropertyId(4, 1053794937439637015L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7755601601165041476L).flags(1);
        entityBuilder.property("key", 9).id(2, 5046918437135406127L);
        // Number 3 is skipped; KeyWordEntity_.poiItemList is also built with 4, and
        // KeyWordEntityCursor writes under that id, so the two change together. This is one of the
        // few properties given flags(2).
        entityBuilder.property("poiItemList", 9).id(4, 1053794937439637015L).flags(2);
        entityBuilder.entityDone();
    }

    private static void defineMappingBeanEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MappingBean");
        // Entity 12 has consecutive property numbers 1 to 4, and its lastPropertyId repeats
        // realAnchorId's pair.
        entityBuilder.id(12, 1739026115428215L).lastPropertyId(4, 2591365918105174690L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1004199286167465636L).flags(1);
        entityBuilder.property("userId", 9).id(2, 805965132518168541L);
        entityBuilder.property("virtualAnchorId", 9).id(3, 6097382679911799108L);
        entityBuilder.property("realAnchorId", 9).id(4, 2591365918105174690L);
        entityBuilder.entityDone();
    }

    private static void defineMessagePreviewEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessagePreviewEntity");
        // Property numbers run 1 to 3 and 7 to 13, with 4 to 6 absent; the 15 in this lastPropertyId pair is
        // above every listed number.
        entityBuilder.id(9, 4207456210872542792L).lastPropertyId(15, 8972439102351682837L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6675372006447362842L).flags(1);
        entityBuilder.property("userId", 9).id(2, 6504994659906093706L);
        entityBuilder.property("anchorId", 9).id(3, 3639816715979264382L);
        // Declared before content although numbered 12 and 13, above content's 7.
        entityBuilder.property("previewName", 9).id(12, 4486612307170754864L);
        entityBuilder.property("previewPhoto", 9).id(13, 5924693753385646992L);
        entityBuilder.property("content", 9).id(7, 6194596358640497397L);
        entityBuilder.property("unReadNumber", 5).id(8, 1712655677440324446L);
        // timeStamp uses type code 6, the same as id.
        entityBuilder.property("timeStamp", 6).id(9, 103102836453325821L);
        // pinnedTop uses type code 1, like KVBoolean's value and UserEntity's firstLogin.
        entityBuilder.property("pinnedTop", 1).id(10, 2875887686990983236L);
        entityBuilder.property("type", 9).id(11, 653871513179058809L);
        entityBuilder.entityDone();
    }

    private static void defineMessageRecordEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageRecordEntity");
        // Properties are listed out of numeric order, and 6 is absent; the lastPropertyId pair equals the one
        // on expandData, number 13.
        entityBuilder.id(10, 5421153307236124107L).lastPropertyId(13, 5648990370401940499L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7177178564917933187L).flags(1);
        // userId and anchorId hold numbers 4 and 5 here, while sendName and sendPhoto, declared
        // last, hold 2 and 3.
        entityBuilder.property("userId", 9).id(4, 2235584672254922673L);
        entityBuilder.property("anchorId", 9).id(5, 8136630709512822976L);
        entityBuilder.property("content", 9).id(7, 5742723724211235142L);
        entityBuilder.property("type", 9).id(8, 4908353595686194277L);
        entityBuilder.property("expandData", 9).id(13, 5648990370401940499L);
        entityBuilder.property("timeStamp", 6).id(9, 4238468612025696418L);
        // sendState is the only property in this entity with flags(2).
        entityBuilder.property("sendState", 9).id(12, 1113529057283911018L).flags(2);
        entityBuilder.property("sendId", 9).id(11, 6333716602622993621L);
        entityBuilder.property("sendName", 9).id(2, 1778086709425429014L);
        entityBuilder.property("sendPhoto", 9).id(3, 5111077141153276901L);
        entityBuilder.entityDone();
    }

    private static void defineRecordGroupEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RecordGroupEntity");
        // Entity 13 has four consecutive property numbers, and its lastPropertyId repeats
        // msgGroup's pair.
        entityBuilder.id(13, 5877571960058220038L).lastPropertyId(4, 616154182665414784L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6395309773628147989L).flags(1);
        entityBuilder.property("userId", 9).id(2, 1064683054837857235L);
        entityBuilder.property("anchorId", 9).id(3, 5564672294311885823L);
        entityBuilder.property("msgGroup", 9).id(4, 616154182665414784L);
        entityBuilder.entityDone();
    }

    private static void defineUserEntity(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserEntity");
        // Property numbers run without gaps from 1 to 26; the 27 in this lastPropertyId pair is one above the
        // highest.
        entityBuilder.id(11, 999626667862246851L).lastPropertyId(27, 2794919404694496021L);
        entityBuilder.flags(1);
        // Apart from id, every property here uses type code 9, 5 or 1.
        entityBuilder.property("id", 6).id(1, 4645598718954123315L).flags(1);
        entityBuilder.property("userid", 9).id(2, 3809025954650705741L);
        entityBuilder.property("photo", 9).id(3, 4805250212821914862L);
        entityBuilder.property("nickName", 9).id(4, 5404143132221168614L);
        // age, weight, height, isBusy and firstLogin carry flags(2); the other code-5 fields, such
        // as vip, coin and sex, do not.
        entityBuilder.property("age", 5).id(5, 8145358500101330387L).flags(2);
        entityBuilder.property("weight", 5).id(6, 2118669802406598954L).flags(2);
        entityBuilder.property("address", 9).id(7, 3975308737776641426L);
        entityBuilder.property("phone", 9).id(8, 6214300327720967790L);
        entityBuilder.property("emotionState", 9).id(9, 1958588337634074294L);
        entityBuilder.property("label", 9).id(10, 5423243038641304403L);
        entityBuilder.property("height", 5).id(11, 11806930196281639L).flags(2);
        entityBuilder.property("vip", 5).id(12, 5150860339894048851L);
        entityBuilder.property("isRecharge", 5).id(13, 8333137024430033660L);
        entityBuilder.property("coin", 5).id(14, 6169686439580408969L);
        entityBuilder.property("sex", 5).id(15, 2345542507320179861L);
        entityBuilder.property("concerns", 5).id(16, 4521853807555089185L);
        entityBuilder.property("fans", 5).id(17, 5548291786336425785L);
        entityBuilder.property("imei", 9).id(18, 5751123543997195155L);
        entityBuilder.property("createTime", 9).id(19, 6793897480976435681L);
        entityBuilder.property("lastTime", 9).id(20, 5223173992781586751L);
        entityBuilder.property("loginToken", 9).id(21, 593595557245361312L);
        entityBuilder.property("isTextChat", 5).id(22, 2028085374502928467L);
        entityBuilder.property("isBusy", 5).id(23, 1419442708101815338L).flags(2);
        entityBuilder.property("channel", 9).id(24, 8999951990230251907L);
        // firstLogin is the only type code 1 property in this entity.
        entityBuilder.property("firstLogin", 1).id(25, 327563462345383810L).flags(2);
        entityBuilder.property("customPersonSign", 9).id(26, 7463981707397213383L);
        entityBuilder.entityDone();
    }

    /**
     * Builds the model bytes first because the BoxStoreBuilder constructor takes them, then
     * attaches each EntityInfo so the store can create cursors and read ids for that type. Every
     * entity defined in createModelBytes is registered here, in the same order. The builder is
     * returned unbuilt, so callers can add settings before calling build.
     */
    public static BoxStoreBuilder createModel() {
        BoxStoreBuilder modelBuilder = new BoxStoreBuilder(createModelBytes());
        modelBuilder.entity(BlackListEntity_.__INSTANCE);
        modelBuilder.entity(IntimacyEntity_.__INSTANCE);
        modelBuilder.entity(KVBoolean_.__INSTANCE);
        modelBuilder.entity(KVDouble_.__INSTANCE);
        modelBuilder.entity(KVFloat_.__INSTANCE);
        modelBuilder.entity(KVInt_.__INSTANCE);
        modelBuilder.entity(KVLong_.__INSTANCE);
        modelBuilder.entity(KVString_.__INSTANCE);
        // KeyWordEntity_.__INSTANCE supplies the cursor factory that creates KeyWordEntityCursor.
        modelBuilder.entity(KeyWordEntity_.__INSTANCE);
        modelBuilder.entity(MappingBean_.__INSTANCE);
        modelBuilder.entity(MessagePreviewEntity_.__INSTANCE);
        modelBuilder.entity(MessageRecordEntity_.__INSTANCE);
        modelBuilder.entity(RecordGroupEntity_.__INSTANCE);
        modelBuilder.entity(UserEntity_.__INSTANCE);
        return modelBuilder;
    }

    private static byte[] createModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats KeyWordEntity's id pair, the one carrying 14, the highest entity number in this
        // model.
        modelBuilder.lastEntityId(14, 3369734280523191874L);
        // Index and relation counters stay at zero; none of the define methods adds an index or a
        // relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Each define call opens one entity with modelBuilder.entity and closes it with entityDone
        // before the next call starts. The calls run in the same order as the registrations in
        // createModel.
        defineBlackListEntity(modelBuilder);
        defineIntimacyEntity(modelBuilder);
        defineKVBooleanEntity(modelBuilder);
        defineKVDoubleEntity(modelBuilder);
        defineKVFloatEntity(modelBuilder);
        defineKVIntEntity(modelBuilder);
        defineKVLongEntity(modelBuilder);
        defineKVStringEntity(modelBuilder);
        defineKeyWordEntity(modelBuilder);
        defineMappingBeanEntity(modelBuilder);
        defineMessagePreviewEntity(modelBuilder);
        defineMessageRecordEntity(modelBuilder);
        defineRecordGroupEntity(modelBuilder);
        defineUserEntity(modelBuilder);
        // Serializes the accumulated model into the byte array that createModel passes to
        // BoxStoreBuilder.
        return modelBuilder.build();
    }
}
