/*
 * Decides from Firebase Remote Config whether the installed build may keep running. A caller
 * builds it with with(context), adds a listener and then calls check(). check() reads the
 * already-activated config values synchronously; nothing is fetched here. It tells the listener
 * either that the app is up to date or that an update is needed, along with a store URL also taken
 * from config.
 */
package solutions.boost.coffeecoin.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

public class ForceUpdateHelper {

    public interface UpdateCheckListener {
        void appIsUpToDate();

        void onUpdateNeeded(String storeUrl);
    }

    private Context context;
    private UpdateCheckListener updateCheckListener;

    public static Builder with(@NonNull Context context){
        return new Builder(context);
    }

    ForceUpdateHelper(@NonNull Context context,
                              UpdateCheckListener updateCheckListener){
        this.context = context;
        this.updateCheckListener = updateCheckListener;
    }

    public void check(){
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Without a listener, check() does nothing at all, not even read the config.
        if( updateCheckListener != null){
            if (isUpToDate(remoteConfig)) {
                updateCheckListener.appIsUpToDate();
            } else {
                updateCheckListener.onUpdateNeeded(getStoreUrl(remoteConfig));
            }
        }
    }

    private String getStoreUrl(FirebaseRemoteConfig remoteConfig){
        return remoteConfig.getString("force_update_store_url");
    }

    private boolean isUpToDate(FirebaseRemoteConfig remoteConfig) {
        boolean isUpToDate = true;

        boolean force_update_required = remoteConfig.getBoolean("force_update_required");
        // With the flag off, the app counts as up to date whatever its version. With it on,
        // required 12 and installed 10 give false, so an update is needed.
        if (force_update_required) {
            long required_version = remoteConfig.getLong("force_update_version_code");
            int actual_version = getVersionCode(context);
            Timber.d("isActualVersion: " + actual_version + " / "+required_version);
            if (actual_version < required_version) {
                isUpToDate = false;
            }
        }

        return isUpToDate;
    }

    private int getVersionCode(Context context){
        // Returns -1 if the package lookup fails. That is below any required version of 0 or more,
        // so with the flag on a failed lookup asks for an update.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static class Builder {

        private Context context;
        private UpdateCheckListener updateCheckListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded( UpdateCheckListener updateCheckListener){
            this.updateCheckListener = updateCheckListener;
            return this;
        }

        public ForceUpdateHelper build(){
            // The listener may still be null here; check() then does nothing.
            return new ForceUpdateHelper(context, updateCheckListener);
        }

    }
}
