/*
 * Retrofit service for the rewards backend, declaring each endpoint's HTTP method, path, query,
 * path and body parameters. Every method returns an RxJava Single that emits one parsed response
 * body or an error. The path constants have no leading slash, so Retrofit resolves them against
 * the base URL's path rather than the host root. Several endpoints share a path and differ only by
 * method or by an appended "/{param}" segment.
 */
package solutions.boost.coffeecoin.data.api;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import solutions.boost.coffeecoin.data.api.request.BonusRequest;
import solutions.boost.coffeecoin.data.api.request.LoginRequest;
import solutions.boost.coffeecoin.data.api.request.ReferralRequest;
import solutions.boost.coffeecoin.data.api.request.SignUpRequest;
import solutions.boost.coffeecoin.data.api.request.TokenRequest;
import solutions.boost.coffeecoin.data.api.request.UpdateUserRequest;
import solutions.boost.coffeecoin.data.api.response.AdminRequestResponse;
import solutions.boost.coffeecoin.data.api.response.AuthResponse;
import solutions.boost.coffeecoin.data.api.response.BonusResponse;
import solutions.boost.coffeecoin.data.api.response.ReferralResponse;
import solutions.boost.coffeecoin.data.api.response.TokenResponse;
import solutions.boost.coffeecoin.data.entity.AdminRequestEntity;
import solutions.boost.coffeecoin.data.entity.CoffeeShopDetailsEntity;
import solutions.boost.coffeecoin.data.entity.CoffeeShopEntity;
import solutions.boost.coffeecoin.data.entity.InvitedFriendEntity;
import solutions.boost.coffeecoin.data.entity.NotificationEntity;
import solutions.boost.coffeecoin.data.entity.RemoteNetworkEntity;
import solutions.boost.coffeecoin.data.entity.RequestModelEntity;
import solutions.boost.coffeecoin.data.entity.UserEntity;

public interface ApiInterface {

    /**
     * The bonus and admin request paths take the request ID as a trailing "/{requestID}" segment.
     */
    String POST_CONFIRM_BONUS_REQUEST = "bonusRequest/confirm";
    String POST_REJECT_BONUS_REQUEST = "bonusRequest/reject";
    String POST_CONFIRM_ADMIN_REQUEST = "adminRequest/accept";
    String POST_REJECT_ADMIN_REQUEST = "adminRequest/decline";
    String POST_DISCHARGE_ADMIN = "coffeeHouse/discharge";
    String GET_SHOPS_BY_COORDINATES = "coffeeHouse/coords";
    String GET_WIFI_INFO = "coffeeHouse/wifi";
    /**
     * BONUS_FOR_INVITES and USER_INVITED are the same path. A POST with "/{userID}" claims an
     * invite bonus, while a plain GET lists invited friends.
     */
    String BONUS_FOR_INVITES = "user/invited";
    String USER_INVITED = "user/invited";
    /**
     * GET_ME, PUT_UPDATE_ME and POST_SIGN_UP share the path "user" and are told apart only by
     * HTTP method: GET reads, PUT updates, POST signs up.
     */
    String GET_ME = "user";
    String PUT_UPDATE_ME = "user";
    /**
     * Only used with "/{id}" appended, to fetch one coffee house's details.
     */
    String GET_SHOP = "coffeeHouse";
    String GET_ADMIN_REQUESTS = "adminRequest";
    String POST_LOGIN = "user/login";
    String POST_SIGN_UP = "user";
    String POST_REFERRAL = "user/link";
    /**
     * A POST to the bare path sends a bonus request; a GET with "/{coffeeHouseID}" lists that
     * house's requests.
     */
    String BONUS_REQUEST = "bonusRequest";
    String PUT_DEVICE_TOKEN_REQUEST = "deviceToken";
    String NOTIFICATION = "notification";

    /**
     * The lang value goes out as a query parameter, e.g. notification?lang=en.
     */
    @GET(NOTIFICATION)
    Single<List<NotificationEntity>> getNotifications(@Query("lang") String lang);

    @GET(GET_ME)
    Single<UserEntity> getMe();

    @PUT(PUT_UPDATE_ME)
    Single<UserEntity> updateMe(@Body UpdateUserRequest request);

    @POST(BONUS_REQUEST)
    Single<BonusResponse> sendBonusRequest(@Body BonusRequest request);

    @POST(POST_SIGN_UP)
    Single<AuthResponse> signUP(@Body SignUpRequest request);

    @POST(POST_LOGIN)
    Single<AuthResponse> login(@Body LoginRequest request);

    /**
     * The query puts longitude before latitude. For example, getCoffeeShops(30.5, 50.4) requests
     * coffeeHouse/coords?lng=30.5&lat=50.4.
     */
    @GET(GET_SHOPS_BY_COORDINATES)
    Single<List<CoffeeShopEntity>> getCoffeeShops(@Query("lng") double longitude, @Query("lat") double latitude);

    @GET(GET_WIFI_INFO)
    Single<List<RemoteNetworkEntity>> getNetworkList(@Query("lng") double longitude, @Query("lat") double latitude);

    /**
     * Retrofit URL-encodes the id before substituting it into the path.
     */
    @GET(GET_SHOP + "/{id}")
    Single<CoffeeShopDetailsEntity> getCoffeeShopById(@Path("id") String id);

    @POST(BONUS_FOR_INVITES + "/{userID}")
    Single<BonusResponse> getBonusForInvite(@Path("userID") String userID);

    @GET(BONUS_REQUEST + "/{coffeeHouseID}")
    Single<List<RequestModelEntity>> getRequests(@Path("coffeeHouseID") String coffeeHouseID);

    @POST(POST_REFERRAL)
    Single<ReferralResponse> checkReferralID(@Body ReferralRequest request);

    @POST(POST_CONFIRM_BONUS_REQUEST + "/{requestID}")
    Single<BonusResponse> confirmBonusRequest(@Path("requestID") String requestID);

    @POST(POST_REJECT_BONUS_REQUEST + "/{requestID}")
    Single<BonusResponse> rejectBonusRequest(@Path("requestID") String requestID);

    @GET(GET_ADMIN_REQUESTS)
    Single<List<AdminRequestEntity>> getAdminRequests();

    @POST(POST_CONFIRM_ADMIN_REQUEST + "/{requestID}")
    Single<AdminRequestResponse> confirmAdminRequest(@Path("requestID") String requestID);

    @POST(POST_REJECT_ADMIN_REQUEST + "/{requestID}")
    Single<AdminRequestResponse> rejectAdminRequest(@Path("requestID") String requestID);

    /**
     * Posts to coffeeHouse/discharge/{id} with the shop id, and the reply uses the same response
     * type as the admin-request decisions.
     */
    @POST(POST_DISCHARGE_ADMIN + "/{id}")
    Single<AdminRequestResponse> firedAdminRequest(@Path("id") String shopId);

    /**
     * Sends the device push token as the JSON body of a PUT.
     */
    @PUT(PUT_DEVICE_TOKEN_REQUEST)
    Single<TokenResponse> updateToken(@Body TokenRequest request);

    @GET(USER_INVITED)
    Single<List<InvitedFriendEntity>> getInvitedFriendList();
}
