/*
 * Wraps the user login calls of the API: log in by UUID, sign up, check a referral id and update
 * the device push token. Each method packs its arguments into a request object and returns the
 * API's Single unchanged, so error handling and scheduling are left to the caller.
 */
package solutions.boost.coffeecoin.data.repository;

import io.reactivex.Single;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.api.request.LoginRequest;
import solutions.boost.coffeecoin.data.api.request.ReferralRequest;
import solutions.boost.coffeecoin.data.api.request.SignUpRequest;
import solutions.boost.coffeecoin.data.api.request.TokenRequest;
import solutions.boost.coffeecoin.data.api.response.AuthResponse;
import solutions.boost.coffeecoin.data.api.response.ReferralResponse;
import solutions.boost.coffeecoin.data.api.response.TokenResponse;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;

/**
 * Репозиторий, отвечающий за авторизацию пользователя.
 */
public class UserAuthRepositoryImpl implements UserAuthRepository {

    private final ApiInterface api;

    public UserAuthRepositoryImpl(ApiInterface api) {
        this.api = api;
    }

    @Override
    public Single<AuthResponse> logIn(String userUUID) {
        LoginRequest request = new LoginRequest(userUUID);
        return api.login(request);
    }

    @Override
    public Single<AuthResponse> signUp(User user) {
        // Only four values of User are sent: the uuid, full name, avatar URL and referral id. A
        // null user throws at once, before any Single exists.
        SignUpRequest request = new SignUpRequest(user.getUuid(), user.getFullName(),
                user.getAvatarUrl(), user.getReferralId());
        return api.signUP(request);
    }

    @Override
    public Single<ReferralResponse> checkReferralID(String userID, String referralID) {
        ReferralRequest request = new ReferralRequest(userID, referralID);
        return api.checkReferralID(request);
    }

    @Override
    public Single<TokenResponse> updateDeviceToken(String deviceId, String deviceToken) {
        // The device id comes first, then the token, in the order the TokenRequest constructor
        // takes them.
        TokenRequest request = new TokenRequest(deviceId, deviceToken);
        return api.updateToken(request);
    }
}
