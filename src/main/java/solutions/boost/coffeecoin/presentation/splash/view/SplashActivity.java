/*
 * Launcher screen that waits one second once the base activity reports that no update is needed,
 * then routes to the intro, main or auth screen. On create it records start timing, keeps the
 * Firebase auth instance and hands any incoming referral ID to the presenter. The timer's
 * subscription is kept so onDestroy can cancel it. Every route clears the whole task, so the
 * splash screen cannot be returned to.
 */
package solutions.boost.coffeecoin.presentation.splash.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.AppStartTrace;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;
import solutions.boost.coffeecoin.presentation.common.view.BaseActivity;
import solutions.boost.coffeecoin.presentation.intro.view.IntroActivity;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;
import solutions.boost.coffeecoin.presentation.splash.presenter.SplashPresenter;
import solutions.boost.coffeecoin.utils.DynamicLinkHelper;

import timber.log.Timber;

public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * providePresenter reads this, so it must be injected before the MVP library asks for the
     * presenter, or get() throws a NullPointerException.
     */
    @Inject
    Provider<SplashPresenter> presenterProvider;
    @InjectPresenter(type = PresenterType.LOCAL)
    SplashPresenter presenter;

    @ProvidePresenter(type = PresenterType.LOCAL)
    SplashPresenter providePresenter(){
        return presenterProvider.get();
    }

    private FirebaseAuth firebaseAuth;

    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate so the create timestamp comes ahead of the base
        // activity's own work.
        AppStartTrace.setLauncherActivityOnCreateTime("solutions.boost.coffeecoin.presentation.splash.view.SplashActivity");
        super.onCreate(savedInstanceState);
        firebaseAuth = FirebaseAuth.getInstance();
        checkForReferralId();
    }

    private void checkForReferralId(){
        // The lookup is asynchronous. The presenter gets the ID later, or an empty string when the
        // intent carries no dynamic link.
        DynamicLinkHelper.checkForReferralID(getIntent(), refId -> presenter.setFriendReferralID(refId));
    }

    @Override
    protected void onUpdatesNoNeed() {
        launchAfterDelay();
    }

    private void launchAfterDelay() {
        Timber.d("checkWhatToLaunch: ");
        // doOnSubscribe stores the disposable before the timer runs so onDestroy can cancel it;
        // timer errors are only logged.
        Completable.timer(1, TimeUnit.SECONDS)
                .doOnSubscribe(e -> disposable = e)
                .subscribe(this::startNextActivity,
                        throwable -> Timber.e(throwable,"checkWhatToLaunch"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a pending timer keeps startNextActivity from running after destruction;
        // disposable is null if the timer never started.
        if(disposable != null)
            disposable.dispose();
    }

    private void startNextActivity() {
        Timber.d("startNextActivity: ");

        // First launch is checked before login, so a first launch goes to the intro even when a
        // user is signed in.
        if (isFirstLaunch()) {
            startIntroActivity();
        } else if (isUserLoggedIn()) {
            startMainActivity();
        } else {
            startAuthActivity();
        }
    }

    private boolean isFirstLaunch(){
        return presenter.isFirstLaunch();
    }

    private boolean isUserLoggedIn(){
        // Both must hold: a Firebase user and a non-empty stored token. TextUtils.isEmpty treats
        // null as empty, so either one missing routes to auth.
        return firebaseAuth.getCurrentUser() != null &&
                !TextUtils.isEmpty(presenter.getUserToken());
    }

    private void startIntroActivity(){
        Timber.d("startIntroActivity: ");
        launchActivity(IntroActivity.class);
    }

    private void startMainActivity(){
        Timber.d("startMainActivity: ");
        launchActivity(MainActivity.class);
    }

    private void startAuthActivity(){
        Timber.d("startAuthActivity: ");
        launchActivity(AuthActivity.class);
    }

    private void launchActivity(Class activityClass){
        Intent intent = new Intent(this, activityClass);
        // CLEAR_TASK with NEW_TASK drops the current task's activities, so back from the next
        // screen cannot reach the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("solutions.boost.coffeecoin.presentation.splash.view.SplashActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("solutions.boost.coffeecoin.presentation.splash.view.SplashActivity");
        super.onStart();
    }
}
