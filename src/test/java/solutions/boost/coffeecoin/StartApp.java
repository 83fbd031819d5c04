package solutions.boost.coffeecoin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;
import solutions.boost.coffeecoin.presentation.intro.view.IntroActivity;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;
import solutions.boost.coffeecoin.presentation.splash.view.SplashActivity;
import standin.signin.SignInActivity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the app's host here. Starts the stand-in server, points the app at
 * it, starts the real app from its launcher activity and goes through it as a new user would
 * (intro, Google sign-in with the account given by -Dstart.account, the profile, the main screen),
 * printing the texts each screen shows. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static BackendServer server;

    /** The app reads the settings when it is created, before the test method runs. */
    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
        System.setProperty("coffeecoin.server", server.getBaseUrl());
        System.setProperty("coffeecoin.pingHost", "127.0.0.1");
        System.out.println("Stand-in server: " + server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(splash);

        Activity intro = open(IntroActivity.class, next(splash));
        show(intro);
        intro.findViewById(R.id.btn_intro_start).performClick();

        Activity auth = open(AuthActivity.class, next(intro));
        show(auth);
        auth.findViewById(R.id.login_google).performClick();
        Intent signIn = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).getNextStartedActivity();
        Intent account = new Intent()
                .putExtra(SignInActivity.EXTRA_ID, System.getProperty("start.account", "google-demo"))
                .putExtra(SignInActivity.EXTRA_GIVEN_NAME, "Demo")
                .putExtra(SignInActivity.EXTRA_FAMILY_NAME, "User");
        shadowOf(auth).receiveResult(signIn, Activity.RESULT_OK, account);
        waitFor(() -> auth.findViewById(R.id.bt_edit_profile_save) != null
                || shadowOf(auth).peekNextStartedActivity() != null);
        View save = auth.findViewById(R.id.bt_edit_profile_save);
        if (save != null) {
            show(auth);
            save.performClick();
        }

        giveLocation(50.4501, 30.5234);
        Activity main = open(MainActivity.class, next(auth));
        ViewPager pages = main.findViewById(R.id.vp_main);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        pages.setCurrentItem(1);
        waitFor(() -> main.findViewById(R.id.tv_distance) != null);
        show(main);
    }

    private static Intent next(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void giveLocation(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Prints the texts of the screen's visible views, in layout order. */
    private static void show(Activity screen) {
        shadowOf(getMainLooper()).idle();
        System.out.println("=== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main loop until the condition holds; the server answers on other threads. */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("The app did not reach the next step in time");
            }
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
