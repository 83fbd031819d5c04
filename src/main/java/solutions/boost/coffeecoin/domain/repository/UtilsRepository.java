/*
 * Contract for the app's device-side flags and small settings, each one a synchronous getter and
 * setter pair. It covers first-launch and shortcut flags, Wi-Fi sync, notifications, a referral id
 * and a scroll state.
 */
package solutions.boost.coffeecoin.domain.repository;

/**
 * The app's flags and small settings kept on the device.
 */
public interface UtilsRepository {
    void setIsFirstLaunch(boolean isFirstLaunch);

    boolean isFirstLaunch();

    void setWifiSyncInited(boolean isWifiSyncInited);

    boolean getWifiSyncInited();

    void setNotificationEnabled(boolean enabled);

    boolean isNotificationEnabled();

    void setFriendReferralID(String referralId);

    String getFriendReferralID();

    void setBgScrollState(int scrollState);

    int getBGScrollState();

    boolean isFirstLaunchShortcut();

    void setIsFirstLaunchShortcut(boolean isFirstLaunch);
}
