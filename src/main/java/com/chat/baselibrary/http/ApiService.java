/*
 * Declares the app's HTTP endpoints as a Retrofit interface, for which Retrofit builds the
 * implementation at runtime. Every method but addMessage takes a Kotlin Continuation as its last
 * parameter, so Kotlin callers use them as suspend functions and each response is converted into
 * an ApiResult holding the typed payload. Paths with no leading slash resolve against the base URL
 * configured where Retrofit is built, while the @Url methods take their address on each call. The
 * annotations on each method decide how arguments travel: as query strings, path segments, raw
 * bodies, form fields or multipart parts.
 */
package com.chat.baselibrary.http;

import com.chat.baselibrary.moudel.anchor.AnchorInfo;
import com.chat.baselibrary.moudel.anchor.BlackMutual;
import com.chat.baselibrary.moudel.anchor.RealAnchorInfoData;
import com.chat.baselibrary.moudel.common.bean.ActiveBean;
import com.chat.baselibrary.moudel.common.bean.AppUpdateBean;
import com.chat.baselibrary.moudel.common.bean.FansConcernBean;
import com.chat.baselibrary.moudel.common.bean.PayLimitSwitchBean;
import com.chat.baselibrary.moudel.common.bean.PayStyleBean;
import com.chat.baselibrary.moudel.common.bean.PriceBean;
import com.chat.baselibrary.moudel.common.bean.RemoteConfig;
import com.chat.baselibrary.moudel.common.bean.RemoteSettingBean;
import com.chat.baselibrary.moudel.common.bean.SignInBean;
import com.chat.baselibrary.moudel.dynamic.bean.DynamicLikeData;
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean;
import com.chat.baselibrary.moudel.home.HomeGirlBean;
import com.chat.baselibrary.moudel.home.MatchVideoBean;
import com.chat.baselibrary.moudel.mine.bean.AlbumBean;
import com.chat.baselibrary.moudel.mine.bean.FollowBean;
import com.chat.baselibrary.moudel.mine.bean.IntimacyBean;
import com.chat.baselibrary.moudel.mine.bean.TaskCenterBean;
import com.chat.baselibrary.moudel.pay.bean.WXOrderBean;
import com.chat.baselibrary.moudel.user.db.UserEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The methods return Object because that is how Kotlin suspend functions look from Java: the proxy
 * returns either the suspension marker or the finished value, so Java code must not treat the
 * return as the result.
 */
public interface ApiService {

    @GET("aliyun/getByIdUserAuthLog")
    Object getAliyunAuthLog(@Query("userid") String userid, Continuation<? super ApiResult<String>> continuation);

    @GET("app/api/user/getPackageInfo")
    Object getPackageInfo(@Query("packageName") String packageName, Continuation<? super ApiResult<PayStyleBean>> continuation);

    /**
     * Takes nothing but the continuation, so the request is a bare GET of the path.
     */
    @GET("app/api/user/search-app-copywrite")
    Object getCopywriteList(Continuation<? super ApiResult<List<String>>> continuation);

    /**
     * Both ids go out as separate query parameters in declared order, for example
     * ?userId=1&anchorId=2.
     */
    @GET("api/anchor/dynamic/list")
    Object listAnchorDynamics(@Query("userId") String userId,
                              @Query("anchorId") String anchorId,
                              Continuation<? super ApiResult<List<DynamicListBean>>> continuation);

    /**
     * The query key is lowercase userid here but userId in listAnchorDynamics; keys are sent
     * exactly as written, so each must match what its endpoint expects.
     */
    @GET("api/anchor/fetch/get")
    Object getMatchVideo(@Query("userid") String userid, Continuation<? super ApiResult<MatchVideoBean>> continuation);

    @GET("charge/limit/{userId}")
    Object getPayLimit(@Path("userId") String userId, Continuation<? super ApiResult<PayLimitSwitchBean>> continuation);

    /**
     * Returns the same PayLimitSwitchBean shape as getPayLimit, but from the warning path.
     */
    @GET("charge/warning/{userId}")
    Object getPayWarning(@Path("userId") String userId, Continuation<? super ApiResult<PayLimitSwitchBean>> continuation);

    /**
     * The Java name differs from the wire key; only the annotation value packName reaches the
     * server.
     */
    @GET("api/coin/control/get")
    Object getCoinControl(@Query("packName") String packageName, Continuation<? super ApiResult<PriceBean>> continuation);

    @GET("api/user/getIntimacyMultiple")
    Object getIntimacy(@Query("anchorId") String anchorId, @Query("userId") String userId, Continuation<? super ApiResult<Integer>> continuation);

    @GET("api/user/getIntimacyListMultiple")
    Object getIntimacyList(@Query("userId") String userId, Continuation<? super ApiResult<List<IntimacyBean>>> continuation);

    /**
     * Uses the lowercase key userid, unlike listAnchorDynamics.
     */
    @GET("api/user/dynamic/list")
    Object listUserDynamics(@Query("userid") String userId, Continuation<? super ApiResult<List<DynamicListBean>>> continuation);

    @GET("app/api/anchor/limit/refuseCall")
    Object checkRefuseCall(@Query("anchorId") String anchorId, Continuation<? super ApiResult<Boolean>> continuation);

    @GET("app/api/config/search")
    Object getRemoteConfig(Continuation<? super ApiResult<RemoteConfig>> continuation);

    @GET("app/api/user/search")
    Object searchUser(@Query("anchorId") String anchorId, Continuation<? super ApiResult<HomeGirlBean>> continuation);

    /**
     * The int type is turned into text, so 0 is sent as type=0 and never dropped, while either
     * String id is left out when null.
     */
    @GET("app/api/user/checkPre")
    Object checkPrePay(@Query("anchorId") String anchorId,
                       @Query("virtualAnchorId") String virtualAnchorId,
                       @Query("type") int type,
                       Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * The payload is declared as Object, so its runtime type depends on the converter and callers
     * must inspect or cast it.
     */
    @GET("app/api/pay/v2/getPayType")
    Object getPayType(@Query("packageName") String packageName,
                      @Query("payType") String payType,
                      Continuation<? super ApiResult<Object>> continuation);

    /**
     * Posts the caller-built body unchanged with its own content type, and reads the payload as a
     * String.
     */
    @POST("app/api/pay/v2/wakeUpPay")
    Object wakeUpPay(@Body RequestBody body, Continuation<? super ApiResult<String>> continuation);

    /**
     * Same path and request as wakeUpPay; only the parsing differs, so callers use this one when
     * the reply payload is a WXOrderBean object rather than a string.
     */
    @POST("app/api/pay/v2/wakeUpPay")
    Object wakeUpPayWx(@Body RequestBody body, Continuation<? super ApiResult<WXOrderBean>> continuation);

    @POST("app/api/user/update-state")
    Object updateState(@Body RequestBody body, Continuation<? super ApiResult<Object>> continuation);

    @POST("api/album/v2/upload")
    Object uploadAlbum(@Body RequestBody body, Continuation<? super ApiResult<AlbumBean>> continuation);

    @POST("api/consumeV2/newTextChatDeduction")
    Object newTextChatDeduction(@Body FormBody formBody, Continuation<? super ApiResult<String>> continuation);

    @POST("api/voice/anchor/list")
    Object listVoiceAnchors(@Body FormBody body, Continuation<? super ApiResult<List<HomeGirlBean>>> continuation);

    @POST("api/anchor/video/list2")
    Object listAnchorVideos(@Body FormBody body, Continuation<? super ApiResult<List<HomeGirlBean>>> continuation);

    @POST("api/user/v2/photo/batch/delete")
    Object batchDeletePhotos(@Body RequestBody body, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Login sends a prebuilt form and parses the reply into a UserEntity.
     */
    @POST("api/user/login")
    Object login(@Body FormBody body, Continuation<? super ApiResult<UserEntity>> continuation);

    @POST("api/msg/aiReply")
    Object aiReply(@Body FormBody body, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/black/list/add")
    Object addToBlacklist(@Field("targetid") String targetId, @Field("isMultiple") String isMultiple, @Field("userid") String userId, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/user/push/select")
    Object selectPush(@Field("userid") String userId, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/userInfo/insert")
    Object insertUserInfo(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/sms/send")
    Object sendSms(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/dynamic/list")
    Object listDynamics(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<List<DynamicListBean>>> continuation);

    @FormUrlEncoded
    @POST("api/dynamic/like/ok")
    Object likeDynamicOk(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    /**
     * Posts to like/ok2, a different path from likeDynamicOk's like/ok, with the same field map
     * and String payload.
     */
    @FormUrlEncoded
    @POST("api/dynamic/like/ok2")
    Object likeDynamic(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    /**
     * This returns a Call, so nothing is sent until the caller runs execute(), which blocks, or
     * enqueue(), which calls back; a Call runs only once and must be cloned to retry.
     */
    @FormUrlEncoded
    @POST("api/message/add")
    Call<ApiResult<Object>> addMessage(@FieldMap Map<String, String> fields);

    /**
     * Sends the caller's fields and returns the payload as a String.
     */
    @FormUrlEncoded
    @POST("api/paramConfigV2/getParamConfigValue")
    Object getParamConfigValue(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/user/phone/login")
    Object phoneLogin(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<UserEntity>> continuation);

    @FormUrlEncoded
    @POST("api/user/dynamic/save")
    Object saveDynamic(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/user/dynamic/like/updateState")
    Object updateDynamicLikeState(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/sys/setting/list")
    Object listSysSettings(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<List<RemoteSettingBean>>> continuation);

    @FormUrlEncoded
    @POST("api/photo/list")
    Object listPhotos(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<List<AlbumBean>>> continuation);

    @FormUrlEncoded
    @POST("api/mix/dynamic/list")
    Object listMixDynamics(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<List<DynamicListBean>>> continuation);

    @FormUrlEncoded
    @POST("api/blackbox/call/status")
    Object getBlackboxCallStatus(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/user/dynamic/info/delete/v2")
    Object deleteDynamic(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/user/dynamic/like/notice")
    Object listDynamicLikeNotices(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<List<DynamicLikeData>>> continuation);

    /**
     * Identical to getParamConfigValue in path, fields and payload; only the method name differs.
     */
    @FormUrlEncoded
    @POST("api/paramConfigV2/getParamConfigValue")
    Object getParamConfigValueAlt(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    /**
     * Also an identical request to getParamConfigValue.
     */
    @FormUrlEncoded
    @POST("api/paramConfigV2/getParamConfigValue")
    Object getParamConfigValueBackup(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    /**
     * Also an identical request to getParamConfigValue.
     */
    @FormUrlEncoded
    @POST("api/paramConfigV2/getParamConfigValue")
    Object getParamConfigValueCached(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST
    Object postActiveByUrl(@Url String url, @FieldMap Map<String, String> fields, Continuation<? super ApiResult<ActiveBean>> continuation);

    /**
     * Sends phone, userid and verifyCode as three form fields, omitting any that are null.
     */
    @FormUrlEncoded
    @POST("api/user/phone/bind")
    Object bindPhone(@Field("phone") String phone, @Field("userid") String userId, @Field("verifyCode") String verifyCode, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("aliyun/user/auth/save")
    Object saveAliyunAuth(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/attention/list")
    Object listAttention(@Field("userid") String userId, Continuation<? super ApiResult<List<FollowBean>>> continuation);

    @FormUrlEncoded
    @POST("api/get/attention/and/fans/num")
    Object getFollowAndFanCount(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<FansConcernBean>> continuation);

    /**
     * Sends the img string, event id and user id as form fields and reads back a String.
     */
    @FormUrlEncoded
    @POST("api/shumei/checkPicReturnResult")
    Object checkShumeiPicResult(@Field("img") String img, @Field("eventId") String eventId, @Field("userid") String userId, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("user/taskList")
    Object getTaskList(@Field("userid") String userId, Continuation<? super ApiResult<TaskCenterBean>> continuation);

    @FormUrlEncoded
    @POST("api/consumeV2/call/finish")
    Object finishCall(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/sign/list/weekly")
    Object listWeeklySign(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<List<SignInBean>>> continuation);

    @FormUrlEncoded
    @POST("api/consumeV2/newGiftDeduction")
    Object newGiftDeduction(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/consumeV2/newCallDeduction2")
    Object newCallDeduction(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Parses the reply into RealAnchorInfoData from the posted fields.
     */
    @FormUrlEncoded
    @POST("api/video/real/anchor/multiple")
    Object getRealAnchorInfo(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<RealAnchorInfoData>> continuation);

    @FormUrlEncoded
    @POST("api/consumeV2/getIsMutualBeBlackened")
    Object checkMutualBlacklist(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<BlackMutual>> continuation);

    @FormUrlEncoded
    @POST
    Object postUrlAck(@Url String url, @FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Posts to api/user/logoff, a different path from logout's api/user/logout, with the same
     * single userid field.
     */
    @FormUrlEncoded
    @POST("api/user/logoff")
    Object logOff(@Field("userid") String userId, Continuation<? super ApiResult<String>> continuation);

    /**
     * Another caller-addressed form post with an Object payload.
     */
    @FormUrlEncoded
    @POST
    Object postUrlResult(@Url String url, @FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Another caller-addressed form post with an Object payload.
     */
    @FormUrlEncoded
    @POST
    Object postUrlStatus(@Url String url, @FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/user/get/user")
    Object getUser(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<UserEntity>> continuation);

    @FormUrlEncoded
    @POST("api/anchor/detail")
    Object getAnchorDetail(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<AnchorInfo>> continuation);

    /**
     * Caller-addressed form post whose reply is parsed into a UserEntity.
     */
    @FormUrlEncoded
    @POST
    Object postUrlUserInfo(@Url String url, @FieldMap Map<String, String> fields, Continuation<? super ApiResult<UserEntity>> continuation);

    /**
     * Sends each field as its own multipart part to the given profile endpoint.
     */
    @Multipart
    @POST
    Object postUrlUserInfoRequest(@Url String url, @PartMap Map<String, RequestBody> parts, Continuation<? super ApiResult<Object>> continuation);

    /**
     * The follow check returns its answer as a String payload, not a Boolean.
     */
    @FormUrlEncoded
    @POST("api/is/follow")
    Object checkFollow(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<String>> continuation);

    /**
     * Sends content, recipientid and userid as form fields and returns a String payload.
     */
    @FormUrlEncoded
    @POST("api/message/validate")
    Object validateMessage(@Field("content") String content, @Field("recipientid") String recipientId, @Field("userid") String userId, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/fans/list")
    Object listFans(@Field("userid") String userId, Continuation<? super ApiResult<List<FollowBean>>> continuation);

    /**
     * Posts the caller's fields and parses the reply into an AppUpdateBean.
     */
    @FormUrlEncoded
    @POST("api/versionUpdate/getVersionByChannel")
    Object getAppVersion(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<AppUpdateBean>> continuation);

    /**
     * Fetches a UserEntity by a single userid form field.
     */
    @FormUrlEncoded
    @POST("api/user/info")
    Object getUserInfo(@Field("userid") String userId, Continuation<? super ApiResult<UserEntity>> continuation);

    @FormUrlEncoded
    @POST("api/user/address/update")
    Object updateAddress(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/fee/continuous/sign")
    Object continuousSign(@Field("userid") String userId, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Posts the report fields to a path outside the api/ prefix.
     */
    @FormUrlEncoded
    @POST("report/saveReport")
    Object saveReport(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("api/user/logout")
    Object logout(@Field("userid") String userId, Continuation<? super ApiResult<String>> continuation);

    @FormUrlEncoded
    @POST("api/user/location/save")
    Object saveLocation(@FieldMap Map<String, String> fields, Continuation<? super ApiResult<Object>> continuation);
}
