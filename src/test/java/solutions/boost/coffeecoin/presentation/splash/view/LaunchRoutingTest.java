/*
 * Robolectric tests of SplashActivity's routing: a first launch opens the intro, a signed-in user
 * with a server token opens the main screen, and a user without a token opens sign-in while the
 * invitedby link parameter is kept. RxJava's computation scheduler is swapped for a TestScheduler,
 * so the launcher's one-second pause passes only when launch() advances it. The swap is installed
 * before each test and undone after.
 */
package solutions.boost.coffeecoin.presentation.splash.view;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;
import solutions.boost.coffeecoin.presentation.intro.view.IntroActivity;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static solutions.boost.coffeecoin.BackendTestSupport.data;
import static solutions.boost.coffeecoin.BackendTestSupport.signInToFirebase;

/**
 * The launcher routes to the intro, the main screen or sign-in, after its one-second pause.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    /**
     * A virtual clock: work scheduled on the computation scheduler runs only when advanceTimeBy
     * moves this clock.
     */
    private final TestScheduler timer = new TestScheduler();

    @Before
    public void setUp() {
        // The handler must be in place before the activity is built, or the delay would be
        // scheduled on a real thread.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so that later tests are unaffected.
        RxJavaPlugins.reset();
    }

    @Test
    public void firstLaunchOpensTheIntro() {
        // No setup here, so the first-launch flag keeps its default.
        assertEquals(IntroActivity.class.getName(), launch(new Intent()));
    }

    @Test
    public void signedInUserWithATokenOpensTheMainScreen() {
        data().getUtilsRepository().setIsFirstLaunch(false);
        signInToFirebase("google-account-1", "Ann");
        data().getServerAuthRepository().setUserToken("server-token").blockingAwait();

        assertEquals(MainActivity.class.getName(), launch(new Intent()));
    }

    @Test
    public void withoutAServerTokenOpensSignInAndKeepsTheReferralId() {
        data().getUtilsRepository().setIsFirstLaunch(false);
        signInToFirebase("google-account-1", "Ann");
        // The invitedby query parameter is the referral id the launcher is expected to store.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://coffeecoin.example/invite?invitedby=friend-42"));

        assertEquals(AuthActivity.class.getName(), launch(link));
        assertEquals("friend-42", data().getUtilsRepository().getFriendReferralID());
    }

    /** Starts the launcher, lets its pause pass and names the screen it opened. */
    private String launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Moving exactly one second is enough to fire the pause.
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        // Runs the routing work that was posted back to the main thread.
        shadowOf(getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
