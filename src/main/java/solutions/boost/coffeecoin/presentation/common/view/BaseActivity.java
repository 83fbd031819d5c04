package solutions.boost.coffeecoin.presentation.common.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arellomobile.mvp.MvpAppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.PushTransferModel;
import solutions.boost.coffeecoin.utils.Constants;
import solutions.boost.coffeecoin.utils.ForceUpdateHelper;

import timber.log.Timber;

/**
 * Base of the injected screens: injects itself before Moxy binds its presenters, hands its
 * fragments their injector, checks for a forced update, and passes bonus pushes to
 * updateUserBonuses while it is in front.
 */
public abstract class BaseActivity extends MvpAppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate; supportFragmentInjector hands it to the
     * fragments.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Shown when remote config asks for a newer version; it cannot be dismissed, so the screen
     * behind it stays unusable. Null while no update is needed.
     */
    protected MaterialDialog appUpdateDialog;

    /**
     * Kept so it can be cancelled when the next toast comes.
     */
    private Toast toast;

    private final BroadcastReceiver bonusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A push without the model is logged and skipped.
            PushTransferModel pushModel = intent.getParcelableExtra(Constants.EXTRA_PUSH_MODEL);
            Timber.d("onReceive: bonus push " + pushModel);
            if (pushModel != null) {
                updateUserBonuses(pushModel);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, where Moxy asks the injected providers for the
        // presenters.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so the check is repeated after a configuration change as well.
        checkForUpdates();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Set before super.onCreate, so fragments restored there already find it.
        return fragmentInjector;
    }

    @Override
    protected void onResume() {
        // Registered only while resumed, so pushes arriving in the background are not delivered to
        // this screen.
        super.onResume();
        IntentFilter filter = new IntentFilter(Constants.ACTION_BONUS_BROADCAST);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the export flag can be given; not exported keeps other apps from sending
            // to this receiver.
            registerReceiver(bonusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bonusReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        // onPause always follows an onResume, so the receiver is registered whenever this runs.
        unregisterReceiver(bonusReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed so the dialog's window does not outlive the activity.
        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
            appUpdateDialog.dismiss();
        }
        super.onDestroy();
    }

    private void checkForUpdates() {
        ForceUpdateHelper.with(this)
                .onUpdateNeeded(new ForceUpdateHelper.UpdateCheckListener() {
                    @Override
                    public void appIsUpToDate() {
                        onUpdatesNoNeed();
                    }

                    @Override
                    public void onUpdateNeeded(String storeUrl) {
                        showAppUpdateDialog(storeUrl);
                    }
                })
                .build()
                .check();
    }

    private void showAppUpdateDialog(String storeUrl) {
        Timber.d("showAppUpdateDialog: " + storeUrl);
        // With autoDismiss off, the dialog stays up after the button is pressed, so returning from
        // the store still shows it.
        appUpdateDialog = new MaterialDialog.Builder(this)
                .title(R.string.update_dialog_title)
                .content(R.string.update_dialog_content)
                .positiveText(R.string.update_dialog_button)
                .cancelable(false)
                .autoDismiss(false)
                .onPositive((dialog, which) -> openStore(storeUrl))
                .build();
        appUpdateDialog.show();
    }

    private void openStore(String storeUrl) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
    }

    /**
     * Called from onCreate when the installed version is recent enough.
     */
    protected void onUpdatesNoNeed() {
    }

    /**
     * Receives each bonus push that arrives while this screen is resumed.
     */
    protected void updateUserBonuses(PushTransferModel pushModel) {
    }

    /**
     * Lays the content out under the status bar and lets it show through.
     */
    protected void makeStatusBarTransparent() {
        // From Lollipop the bar takes a color. The translucent flag is cleared because it would
        // override that color, and the bar-background flag is needed for the color to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar color, only the translucent flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void makeActivityFullScreen() {
        // Lays the content out behind the status bar while the bar stays visible; LAYOUT_STABLE
        // keeps the insets fixed when the bars change.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * A new toast replaces the one still showing.
     */
    public void makeToast(String message) {
        // The previous toast is cancelled first, so messages do not queue up one after another.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void makeToast(@StringRes int messageRes) {
        makeToast(getString(messageRes));
    }

    public void showOfflineToast() {
        makeToast(R.string.offline_warn);
    }
}
