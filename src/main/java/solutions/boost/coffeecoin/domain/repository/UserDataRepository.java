/*
 * Contract for user data in two places: a local copy read with getUser and written with setUser,
 * and a server copy read with getRemoteUser and written with updateRemoteUser. It also holds the
 * location and token and covers admin request handling.
 */
package solutions.boost.coffeecoin.domain.repository;

import com.google.android.gms.maps.model.LatLng;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.response.AdminRequestResponse;
import solutions.boost.coffeecoin.domain.model.AdminRequest;
import solutions.boost.coffeecoin.domain.model.User;

/**
 * The user (saved locally and on the server), their location and their admin requests.
 */
public interface UserDataRepository {
    /**
     * The Single emits a User, which lets callers take the server's version after the update.
     */
    Single<User> updateRemoteUser(User user);

    Single<User> getUser();

    Completable setUser(User user);

    Single<User> getRemoteUser();

    LatLng getUserLocation();

    /**
     * Location reads and writes are plain synchronous calls, unlike the Rx-returning user methods.
     */
    void setUserLocation(LatLng latLng);

    Single<List<AdminRequest>> getAdminRequests();

    Single<AdminRequestResponse> confirmAdminRequest(String requestID);

    Single<AdminRequestResponse> rejectAdminRequest(String requestID);

    /**
     * Takes a shop id, while confirm and reject take a request id.
     */
    Single<AdminRequestResponse> firedAdminRequest(String shopId);

    String getUserToken();
}
