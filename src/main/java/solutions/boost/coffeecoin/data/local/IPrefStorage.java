/*
 * Declares the app's local settings store: a shop id, several on/off flags, the user token, an app
 * UUID, a referral id, a scroll state, the last user location and the signed-in user. Most entries
 * are plain synchronous getter and setter pairs. Only the current user goes through RxJava types,
 * so callers must subscribe to the returned Single or Completable before anything is read or
 * written.
 */
package solutions.boost.coffeecoin.data.local;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Single;

import solutions.boost.coffeecoin.domain.model.User;

public interface IPrefStorage {

    void setCoffeeShopId(String coffeeShopId);

    String getCoffeeShopId();

    void setIsFirstLaunch(boolean isFirstLaunch);

    boolean isFirstLaunch();

    void setIsWifiSyncInited(boolean isWifiSyncInited);

    boolean getIsWifiSyncInited();

    String getUserToken();

    void setUserToken(String token);

    /**
     * Emits the stored user, or an error when none has been saved yet.
     */
    Single<User> getCurrentUser();

    /**
     * Saves the user only when the returned Completable is subscribed.
     */
    Completable setUser(User user);

    void setUserLocation(LatLng location);

    LatLng getUserLocation();

    String getAppUUID();

    void setAppUUID(String uuid);

    void setNotificationEnabled(boolean isEnabled);

    boolean isNotificationEnabled();

    void setReferralID(String refID);

    String getReferralID();

    void setIsAnimationEnabled(boolean isEnabled);

    boolean isAnimationEnabled();

    void setBgScrollState(int state);

    int getBGScrollState();

    boolean isFirstLaunchShortcut();

    void setIsFirstLaunchShortcut(boolean isFirstLaunch);
}
