/*
 * Passes app flags and small values to and from preference storage: first-launch markers, the
 * Wi-Fi sync flag, the notification switch, a friend's referral id and a background scroll state.
 * Nothing is cached or changed here, so each getter returns whatever storage holds at that moment.
 */
package solutions.boost.coffeecoin.data.repository;

import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;

/**
 * Репозиторий утилит.
 */
public class UtilsRepositoryImpl implements UtilsRepository {
    private IPrefStorage storage;

    public UtilsRepositoryImpl(IPrefStorage storage) {
        this.storage = storage;
    }

    @Override
    public void setIsFirstLaunch(boolean isFirstLaunch) {
        storage.setIsFirstLaunch(isFirstLaunch);
    }

    @Override
    public boolean isFirstLaunch() {
        return storage.isFirstLaunch();
    }

    @Override
    public void setWifiSyncInited(boolean isWifiSyncInited) {
        storage.setIsWifiSyncInited(isWifiSyncInited);
    }

    @Override
    public boolean getWifiSyncInited() {
        return storage.getIsWifiSyncInited();
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        storage.setNotificationEnabled(enabled);
    }

    @Override
    public boolean isNotificationEnabled() {
        return storage.isNotificationEnabled();
    }

    @Override
    public void setFriendReferralID(String referralId) {
        storage.setReferralID(referralId);
    }

    @Override
    public String getFriendReferralID() {
        return storage.getReferralID();
    }

    @Override
    public void setBgScrollState(int scrollState) {
        // The scroll state is an int passed on with no range check.
        storage.setBgScrollState(scrollState);
    }

    @Override
    public int getBGScrollState() {
        return storage.getBGScrollState();
    }

    /**
     * A separate flag from isFirstLaunch; setting one here doesn't touch the other.
     */
    @Override
    public boolean isFirstLaunchShortcut() {
        return storage.isFirstLaunchShortcut();
    }

    @Override
    public void setIsFirstLaunchShortcut(boolean isFirstLaunch) {
        storage.setIsFirstLaunchShortcut(isFirstLaunch);
    }
}
