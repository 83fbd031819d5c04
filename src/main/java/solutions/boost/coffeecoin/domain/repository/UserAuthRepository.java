package solutions.boost.coffeecoin.domain.repository;

import io.reactivex.Single;

import solutions.boost.coffeecoin.data.api.response.AuthResponse;
import solutions.boost.coffeecoin.data.api.response.ReferralResponse;
import solutions.boost.coffeecoin.data.api.response.TokenResponse;
import solutions.boost.coffeecoin.domain.model.User;

/**
 * Log-in and sign-up on the server, the referral id check and the device token upload.
 */
public interface UserAuthRepository {
    /**
     * Takes the Firebase uid, as UserAuthUseCase.logIn passes it.
     */
    Single<AuthResponse> logIn(String userUUID);

    Single<AuthResponse> signUp(User user);

    Single<ReferralResponse> checkReferralID(String userID, String referralID);

    /**
     * UserAuthUseCase passes the app's id as deviceId and the Firebase push token as deviceToken.
     */
    Single<TokenResponse> updateDeviceToken(String deviceId, String deviceToken);
}
