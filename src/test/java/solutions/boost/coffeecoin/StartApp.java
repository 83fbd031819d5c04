/*
 * Walks the app's screens in order under Robolectric, which only records the intents an activity
 * starts: next() polls until the current screen has recorded one and takes it, and open() builds
 * and sets up the matching activity from that intent, so each screen is chained to the one before.
 * show() idles the main looper and then prints the visible texts by walking the view tree
 * depth-first through print(). The run depends on the server and system properties that
 * BackendTestSupport sets before the app is created.
 */
package solutions.boost.coffeecoin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
 * (intro, Google sign-in, or Facebook's with -Dstart.provider=facebook, with the account given by
 * -Dstart.account, the profile, the main screen), printing the texts each screen shows. Run it
 * with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends BackendTestSupport {

    @Test
    public void start() {
        System.out.println("Stand-in server: " + server.getBaseUrl());
        // The MAIN action with the LAUNCHER category is the intent a device launcher sends to the
        // launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(splash);

        Activity intro = open(IntroActivity.class, next(splash));
        show(intro);
        // This click is what makes the intro start the screen that next(intro) then waits for.
        intro.findViewById(R.id.btn_intro_start).performClick();

        Activity auth = open(AuthActivity.class, next(intro));
        show(auth);
        // Any other start.provider value, or none at all, picks the Google button.
        boolean facebook = "facebook".equals(System.getProperty("start.provider"));
        auth.findViewById(facebook ? R.id.login_facebook : R.id.login_google).performClick();
        // The sign-in activity was started for a result, and its intent is kept so that the result
        // can be delivered against it.
        Intent signIn = shadowOf(auth).getNextStartedActivityForResult().intent;
        // The same start is also queued among the plain started activities, and popping it here
        // stops the wait below and next(auth) from taking the sign-in intent for the next screen.
        shadowOf(auth).getNextStartedActivity();
        // The returned account gets its id from start.account, which defaults to google-demo, plus
        // a given name and a family name.
        Intent account = new Intent()
                .putExtra(SignInActivity.EXTRA_ID, System.getProperty("start.account", "google-demo"))
                .putExtra(SignInActivity.EXTRA_GIVEN_NAME, "Demo")
                .putExtra(SignInActivity.EXTRA_FAMILY_NAME, "User");
        shadowOf(auth).receiveResult(signIn, Activity.RESULT_OK, account);
        // After the result, either the profile form appears or another activity has already been
        // started, and the wait accepts either one.
        waitUntil("the profile or the next screen", () -> auth.findViewById(R.id.bt_edit_profile_save) != null
                || shadowOf(auth).peekNextStartedActivity() != null);
        View save = auth.findViewById(R.id.bt_edit_profile_save);
        // The form is printed and saved only when it appeared; otherwise the next intent is
        // already queued for next(auth).
        if (save != null) {
            show(auth);
            save.performClick();
        }

        // The location is granted and set before MainActivity is built, so that it is already in
        // place when the activity is created.
        giveLocation(50.4501, 30.5234);
        Activity main = open(MainActivity.class, next(auth));
        ViewPager pages = main.findViewById(R.id.vp_main);
        // The pager must hold more than one page before index 1 can be selected.
        waitUntil("the main pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        pages.setCurrentItem(1);
        waitUntil("the shop list", () -> main.findViewById(R.id.tv_distance) != null);
        show(main);
    }

    private static Intent next(Activity activity) {
        // Polls with the main looper running, then removes the intent from the queue, so each
        // start is taken only once.
        waitUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, as a launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Prints the texts of the screen's visible views, in layout order. */
    private static void show(Activity screen) {
        // Idling first lets the messages posted during setup run before the views are read.
        shadowOf(getMainLooper()).idle();
        System.out.println("=== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden view is skipped
        // together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and children are visited in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
