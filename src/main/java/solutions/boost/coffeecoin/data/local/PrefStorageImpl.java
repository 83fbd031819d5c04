/*
 * Keeps the app's settings and session data in one private SharedPreferences file, one key per
 * value. Each setter writes through edit().apply(), which updates the in-memory map at once and
 * writes to disk in the background, so a getter called straight after a setter already sees the
 * new value. Getters fall back to fixed defaults when a key is absent: an empty string for ids and
 * tokens, true for the first-launch and notification flags, false for the other flags, 0 for the
 * scroll state and null for the location. The user is stored as Gson JSON and the location as a
 * "lat;lng" string, both decoded on every read.
 */
package solutions.boost.coffeecoin.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;

import solutions.boost.coffeecoin.domain.model.User;

import timber.log.Timber;

public class PrefStorageImpl implements IPrefStorage {

    /**
     * Stored key names: renaming any of them leaves values already saved under the old name
     * unreachable, and the getter then returns its default.
     */
    private static final String KEY_COFFEE_SHOP_ID = "KEY_COFFEE_SHOP_ID";
    private static final String IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH";
    private static final String KEY_IS_WIFI_SYNC_INITED = "KEY_IS_WIFI_SYNC_INITED";
    private static final String PARAM_USER_TOKEN = "PARAM_USER_TOKEN";
    private static final String PARAM_USER_MODEL = "PARAM_USER_MODEL";
    private static final String PARAM_USER_LOCATION = "PARAM_USER_LOCATION";
    /**
     * This key holds the value behind getAppUUID and setAppUUID.
     */
    private static final String PARAM_DEVICE_TOKEN = "PARAM_DEVICE_TOKEN";
    private static final String KEY_NOTIFICATION = "KEY_NOTIFICATION";
    private static final String PARAM_REFERRAL_ID = "PARAM_REFERRAL_ID";
    private static final String KEY_ANIMATION = "KEY_ANIMATION";
    private static final String KEY_BG_SCROLL_STATE = "KEY_BG_SCROLL_STATE";
    private static final String KEY_IS_FIRST_LAUNCH_SHORTCUT = "KEY_IS_FIRST_LAUNCH_SHORTCUT";

    private final SharedPreferences prefs;

    public PrefStorageImpl(Context context) {
        // Every instance opens the same named file, so separate instances share all values;
        // MODE_PRIVATE limits access to this app.
        prefs = context.getSharedPreferences("solutions.boost.coffeecoin", Context.MODE_PRIVATE);
    }

    @Override
    public void setCoffeeShopId(String coffeeShopId) {
        prefs.edit().putString(KEY_COFFEE_SHOP_ID, coffeeShopId).apply();
    }

    @Override
    public String getCoffeeShopId() {
        return prefs.getString(KEY_COFFEE_SHOP_ID, "");
    }

    @Override
    public void setIsFirstLaunch(boolean isFirstLaunch) {
        Timber.d("isFirstLaunch " + isFirstLaunch);
        prefs.edit().putBoolean(IS_FIRST_LAUNCH, isFirstLaunch).apply();
    }

    @Override
    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until false is stored.
        boolean isFirstLaunch = prefs.getBoolean(IS_FIRST_LAUNCH, true);
        Timber.d("isFirstLaunch " + isFirstLaunch);
        return isFirstLaunch;
    }

    @Override
    public void setIsWifiSyncInited(boolean isWifiSyncInited) {
        prefs.edit().putBoolean(KEY_IS_WIFI_SYNC_INITED, isWifiSyncInited).apply();
    }

    @Override
    public boolean getIsWifiSyncInited() {
        return prefs.getBoolean(KEY_IS_WIFI_SYNC_INITED, false);
    }

    @Override
    public String getUserToken() {
        return prefs.getString(PARAM_USER_TOKEN, "");
    }

    @Override
    public void setUserToken(String token) {
        // Logs only that the token changed, never its value.
        Timber.d("USER_REST_TOKEN updated");
        prefs.edit().putString(PARAM_USER_TOKEN, token).apply();
    }

    @Override
    public Single<User> getCurrentUser() {
        // Single.create defers the read to subscription time, and it runs on whatever thread
        // subscribes.
        return Single.create(e -> {
            String json = prefs.getString(PARAM_USER_MODEL, "");
            Timber.d("getCurrentUser: json: " + json);
            // An absent or empty JSON string fails with a bare Throwable, so subscribers should
            // treat any error as "no saved user".
            if (TextUtils.isEmpty(json)) e.onError(new Throwable());
            else e.onSuccess(new Gson().fromJson(json, User.class));
        });
    }

    @Override
    public Completable setUser(User user) {
        // fromRunnable runs nothing until subscription; if no one subscribes, the user is never
        // stored.
        return Completable.fromRunnable(() -> {
            Timber.d("setUser: user: " + user);
            // Serialized with default Gson settings, the same ones getCurrentUser uses to parse it
            // back.
            String json = new Gson().toJson(user);
            prefs.edit().putString(PARAM_USER_MODEL, json).apply();
        });
    }

    @Override
    public void setUserLocation(LatLng location) {
        // Example: LatLng(50.45, 30.52) is stored as "50.45;30.52", the form getUserLocation
        // splits on ';'.
        prefs.edit().putString(PARAM_USER_LOCATION, location.latitude + ";" + location.longitude).apply();
    }

    @Override
    public LatLng getUserLocation() {
        String locationString = prefs.getString(PARAM_USER_LOCATION, "");
        String[] split = locationString.split(";");
        // An unset key gives "", which split turns into [""]; the empty check returns null before
        // anything is parsed.
        if (!TextUtils.isEmpty(locationString)) {
            try {
                // Example: "50.45;30.52" parses to latitude 50.45 and longitude 30.52; text that
                // is not a number is logged and falls through to null.
                double latitude = Double.valueOf(split[0]);
                double longitude = Double.valueOf(split[1]);
                return new LatLng(latitude, longitude);
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        }
        return null;
    }

    @Override
    public String getAppUUID() {
        return prefs.getString(PARAM_DEVICE_TOKEN, "");
    }

    @Override
    public void setAppUUID(String uuid) {
        prefs.edit().putString(PARAM_DEVICE_TOKEN, uuid).apply();
    }

    @Override
    public void setNotificationEnabled(boolean isEnabled) {
        prefs.edit().putBoolean(KEY_NOTIFICATION, isEnabled).apply();
    }

    @Override
    public boolean isNotificationEnabled() {
        // Notifications count as enabled until they are turned off explicitly.
        return prefs.getBoolean(KEY_NOTIFICATION, true);
    }

    @Override
    public void setReferralID(String refID) {
        prefs.edit().putString(PARAM_REFERRAL_ID, refID).apply();
    }

    @Override
    public String getReferralID() {
        return prefs.getString(PARAM_REFERRAL_ID, "");
    }

    @Override
    public void setIsAnimationEnabled(boolean isEnabled) {
        prefs.edit().putBoolean(KEY_ANIMATION, isEnabled).apply();
    }

    @Override
    public boolean isAnimationEnabled() {
        // Animation counts as disabled until it is turned on explicitly.
        return prefs.getBoolean(KEY_ANIMATION, false);
    }

    @Override
    public void setBgScrollState(int state) {
        prefs.edit().putInt(KEY_BG_SCROLL_STATE, state).apply();
    }

    @Override
    public int getBGScrollState() {
        // Returns 0 when no scroll state has been saved.
        return prefs.getInt(KEY_BG_SCROLL_STATE, 0);
    }

    @Override
    public boolean isFirstLaunchShortcut() {
        // A first-launch flag kept apart from IS_FIRST_LAUNCH, so each can be cleared on its own;
        // it also defaults to true.
        boolean isFirstLaunch = prefs.getBoolean(KEY_IS_FIRST_LAUNCH_SHORTCUT, true);
        Timber.d("isFirstLaunchShortcut " + isFirstLaunch);
        return isFirstLaunch;
    }

    @Override
    public void setIsFirstLaunchShortcut(boolean isFirstLaunch) {
        Timber.d("isFirstLaunch " + isFirstLaunch);
        prefs.edit().putBoolean(KEY_IS_FIRST_LAUNCH_SHORTCUT, isFirstLaunch).apply();
    }
}
