/*
 * Retrofit interface that declares the app's backend HTTP endpoints for login and registration,
 * content browsing and playback, charging and purchases, event and device logging, and profile
 * settings. Retrofit generates the implementation, and each method only builds a Call, which must
 * be executed or enqueued before any request is sent. Form-encoded methods send their fields as
 * url-encoded pairs. Methods that take a body send an object serialized by the configured
 * converter. Relative paths resolve against the base URL.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.dravabex.afarinak.afarinakapp.log.model.DeviceInfoLog;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@SuppressWarnings("UnusedDeclaration")
public interface ApiService {

    /**
     * Sends the credentials as form fields and returns a LoginData result.
     */
    @FormUrlEncoded
    @POST("get_app_token")
    Call<LoginData> getAppToken(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("verify_code")
    Call<VerifyCode> verifyCode(@Field("username") String username, @Field("authentication_code") String authenticationCode);

    /**
     * The boolean field is written into the form as the text true or false.
     */
    @FormUrlEncoded
    @POST("check_number")
    Call<CheckNumber> checkNumber(@Field("username") String username, @Field("send_code") boolean sendCode);

    @FormUrlEncoded
    @POST("send_code")
    Call<Void> sendCode(@Field("username") String username, @Field("method") String method);

    /**
     * The int field is sent as its decimal text. Retrofit omits any field whose String value is
     * null.
     */
    @FormUrlEncoded
    @POST("init_register")
    Call<LoginData> initRegister(
            @Field("username") String username,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("gender") String gender,
            @Field("password") String password,
            @Field("code") String code,
            @Field("activated_by") int activated_by
    );

    @FormUrlEncoded
    @POST("init_reset_password")
    Call<LoginData> initResetPassword(
            @Field("username") String username,
            @Field("first_name") String first_name,
            @Field("new_password") String new_password,
            @Field("code") String code,
            @Field("activated_by") int activated_by
    );

    @POST("charge/synchronize")
    Call<Void> syncCharge(@Body DorsaCharge dorsaCharge);

    /**
     * Both query values go into the URL, and a null value leaves that parameter out.
     */
    @GET("remote_configuration")
    Call<RemoteConfig> getRemoteConfig(@Query("utm") String utm, @Query("app_type") String appType);

    @GET("promotion")
    Call<PromotionList> getPromotions(@Query("type") String type);

    @GET("charge/check_auto_charge_permission")
    Call<AutoChargePermission> checkAutoChargePermission();

    /**
     * Because age is a boxed Integer, passing null drops the age parameter, while the primitive
     * page_size and page are always sent.
     */
    @GET("vitrin/")
    Call<ContentList> getVitrin(@Query("page_size") int page_size, @Query("page") int page,@Query("age")Integer age);

    /**
     * The pk value fills the path segment, so getVitrinItems(3, 20, 1, null) requests
     * vitrin/3?page_size=20&page=1.
     */
    @GET("vitrin/{pk}")
    Call<ContentList> getVitrinItems(@Path("pk") int pk, @Query("page_size") int page_size, @Query("page") int page,@Query("age")Integer age);

    @GET("contents/{pk}/suggestions")
    Call<ContentList> getSuggestions(@Path("pk") int pk, @Query("page_size") int page_size);


    @GET("contents/{id}")
    Call<Content> getContent(@Path("id") int id);

    /**
     * The whole url argument becomes one query value, so Retrofit percent-encodes its reserved
     * characters.
     */
    @GET("deeplink")
    Call<Content> getContentBySlug(@Query("url") String url);

    /**
     * As with getVitrin, a null age is omitted from the query.
     */
    @GET("contents")
    Call<ContentList> getContents(@Query("category") int category, @Query("page_size") int page_size, @Query("page") int page, @Query("age") Integer age);

    @GET("media_play/{pk}")
    Call<Play> getPlay(@Path("pk") int pk);

    @GET("media_play_download/{pk}")
    Call<Play> getPlayDownload(@Path("pk") int pk);

    @FormUrlEncoded
    @POST("change_password")
    Call<LoginData> changePass(@Field("old_password") String oldPass, @Field("new_password") String newPass);

    @GET("charge")
    Call<Charge> getCharge();

    /**
     * A null product leaves that form field out of the request.
     */
    @FormUrlEncoded
    @POST("page_charge")
    Call<LinkData> getPaymentLink(@Field("login_url") String loginUrl, @Field("callback_url") String callbackUrl, @Field("product") Integer product);

    @FormUrlEncoded
    @POST("web_view")
    Call<LinkData> getWebLink(@Field("slug") String sulg, @Field("login_url") String loginUrl, @Field("callback_url") String callbackUrl);


    @GET("likes")
    Call<ContentList> getLikes(@Query("page_size") int page_size, @Query("page") int page);

    @GET("streams")
    Call<ContentList> getVisitedList(@Query("page_size") int page_size, @Query("page") int page);

    /**
     * A POST with no parameters other than the path, so no JSON is sent.
     */
    @POST("contents/{pk}/like")
    Call<Void> postLike(@Path("pk") int pk);

    @POST("contents/{pk}/unlike")
    Call<Void> postUnlike(@Path("pk") int pk);

    @GET("search")
    Call<ContentList> search(@Query("search") String search, @Query("page_size") int page_size, @Query("page") int page , @Query("age")Integer age);

    @GET("search/suggest")
    Call<MostSearchedContentList> getMostSearchedList(@Query("page") int page, @Query("page_size") int page_size);

    @FormUrlEncoded
    @POST("contents/{pk}/rate")
    Call<Void> postRate(@Path("pk") int pk, @Field("user_rate") int rate);

    @GET("audio_count/{id}")
    Call<AudioCount> getAudioCount(@Path("id") int id);

    @GET("audio/{pk}")
    Call<AudioDownloadResult> getAudioDownload(@Path("pk") int pk);

    @GET("video/{pk}/qualities/")
    Call<VideoDownloadResult> getVideoQualities(@Path("pk") int pk);

    /**
     * The whole list goes in one request, serialized as a single array.
     */
    @POST("track_log")
    Call<Void> log(@Body List<EventLog> events);

    @GET("update_popup")
    Call<UpdateAppPopUp> getUpdateAppPopUp();

    @GET("products")
    Call<PaymentProducts> getMarketProducts();

    /**
     * The leading slash resolves this path from the host root, replacing any path in the base URL.
     * The callback query is fixed and already percent-encoded, while the three path values are
     * encoded by Retrofit. The raw ResponseBody must be closed by the caller.
     */
    @GET("/charge/{market_result}/{sku}/{token}/?callback=afarinakapp%3A%2F%2Fdone")
    Call<ResponseBody> verifyPurchase(@Path("market_result") String marketResult,@Path("sku") String sku,@Path("token") String token);

    /**
     * Either filter can be null, and a null filter is left out of the query.
     */
    @GET("orders")
    Call<List<Order>> getOrders(@Query("status") Integer status,@Query("id") Integer id);

    @GET("profile")
    Call<UserProfile> getProfile();

    /**
     * Sends the edited profile as the request body and returns the profile from the response.
     */
    @PUT("profile")
    Call<UserProfile> setProfile(@Body UserProfile value);

    @FormUrlEncoded
    @POST("login")
    Call<LoginData> login(@Field("username") String username, @Field("password") String password);
    @POST("logout")
    Call<Void> logout();


    @POST("last")
    Call<Void> sendLast(@Body LastData lastData);

    @POST("device")
    Call<Void> device(@Body DeviceInfoLog deviceInfo);

    @POST("installation")
    Call<Void> sendHardCodedTrackerInstallation(@Body TrackerData deviceInfo);

    @POST("charge/unsubscribe")
    Call<UnsubscribeResult> unsubscribe();

    @GET("app_version")
    Call<AppVersionUpdate> getAppVersion();

    @GET("app_version_info")
    Call<VersionInfo> getVersionInfo();

    @POST("charge/gift")
    Call<GiftCodeResponse> sendGiftCode(@Body GiftCode giftCode);

    /**
     * A form-encoded PUT that carries the age and the time-limit text.
     */
    @FormUrlEncoded
    @PUT("parental")
    Call<Void> putParental(@Field("age") int age, @Field("time_limit") String timeLimit);

}
