/*
 * Drives the sign-in screen under Robolectric. A tap on a provider button must start
 * SignInActivity for a result, and the test answers that request with an account. The screen then
 * either shows ProfileFragment for a new account or starts MainActivity for a known one. setUp
 * swaps the Rx io and main-thread schedulers for trampoline so server calls finish inside each
 * click, and tearDown puts them back. The offline case clears the active network and expects only
 * a toast.
 */
package solutions.boost.coffeecoin.presentation.auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment;
import standin.signin.SignInActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Google and Facebook sign-in through the stand-in server; an unknown account signs up and
 * edits its profile, a known one reaches the main screen at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTestSupport {

    @Before
    public void setUp() {
        // Server calls and their answers run on the test thread, in order.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Both handlers are swapped: the io one runs the request and the main-thread one delivers
        // its answer. If either stayed on its real scheduler, the result could arrive after the
        // asserts had already run.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting restores the default scheduler handlers, so trampoline does not carry over
        // into later test classes in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void unknownAccountSignsUpThroughTheProfileAndIsKnownNextTime() {
        // setup() takes the activity through create, start and resume, so its buttons are laid out
        // and respond to performClick.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        signIn(auth, R.id.login_google, "google-jane");
        saveProfileAndExpectTheMainScreen(auth);

        // A fresh activity signs in with the same account id, which the server now knows, so
        // MainActivity is expected to start directly without the profile step.
        AuthActivity again = Robolectric.buildActivity(AuthActivity.class).setup().get();
        signIn(again, R.id.login_google, "google-jane");
        assertEquals(MainActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void unknownFacebookAccountSignsUpThroughTheProfile() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        signIn(auth, R.id.login_facebook, "facebook-joe");
        saveProfileAndExpectTheMainScreen(auth);
    }

    private static void saveProfileAndExpectTheMainScreen(AuthActivity auth) {
        // The profile step is whatever fragment currently sits in auth_container; for an unknown
        // account it must be ProfileFragment.
        Fragment shown = auth.getSupportFragmentManager().findFragmentById(R.id.auth_container);
        assertTrue(shown instanceof ProfileFragment);
        shown.getView().findViewById(R.id.bt_edit_profile_save).performClick();
        // Runs the tasks the save click posted to the main looper, so the start of MainActivity is
        // recorded before nextScreen reads it.
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextScreen(auth));
    }

    @Test
    public void offlineSignInOnlyShowsAToast() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ConnectivityManager connectivity =
                (ConnectivityManager) auth.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the click has to take the offline branch instead of
        // starting a sign-in.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        auth.findViewById(R.id.login_google).performClick();
        // Lets ButterKnife's click debouncer (shared by every test in this class) re-enable.
        shadowOf(getMainLooper()).idle();

        // getNextStartedActivity is null only when nothing was started, so this proves the click
        // opened neither SignInActivity nor any other screen.
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertEquals(auth.getString(R.string.offline_warn), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the provider's button and answers the sign-in screen with the given account. */
    private static void signIn(AuthActivity auth, int buttonId, String accountId) {
        auth.findViewById(buttonId).performClick();
        // Lets ButterKnife's click debouncer re-enable before the next test's click.
        shadowOf(getMainLooper()).idle();
        // Takes the recorded start-for-result off the queue; its intent is handed back to
        // receiveResult so Robolectric can match the request code the click used.
        Intent request = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(), request.getComponent().getClassName());

        Intent account = new Intent()
                .putExtra(SignInActivity.EXTRA_ID, accountId)
                .putExtra(SignInActivity.EXTRA_GIVEN_NAME, "Jane")
                .putExtra(SignInActivity.EXTRA_FAMILY_NAME, "Doe");
        // Delivers the account to the activity's onActivityResult as if SignInActivity had
        // finished with RESULT_OK.
        shadowOf(auth).receiveResult(request, Activity.RESULT_OK, account);
        shadowOf(getMainLooper()).idle();
    }

    private static String nextScreen(Activity activity) {
        // Each call consumes one recorded start from the shadow's queue, so a second call for the
        // same activity sees the next start, or null and then a NullPointerException here.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
