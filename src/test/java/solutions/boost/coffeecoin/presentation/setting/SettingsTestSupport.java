package solutions.boost.coffeecoin.presentation.setting;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;
import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.data.di.DataComponent;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.usecase.UserAuthUseCase;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the settings screen tests share: the stand-in server (started before the app is created,
 * since the app reads its address when it builds its network layer), a signed-in user made
 * through the app's own sign-up, the screen opened by tag, and waiting for the server's answers.
 */
final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    static BackendServer startBackend() {
        BackendServer server = BackendServer.start();
        System.setProperty("coffeecoin.server", server.getBaseUrl());
        System.setProperty("coffeecoin.pingHost", "127.0.0.1");
        return server;
    }

    static void stopBackend(BackendServer server) {
        System.clearProperty("coffeecoin.server");
        System.clearProperty("coffeecoin.pingHost");
        server.stop();
    }

    static DataComponent data() {
        return ((CoffeeCoinApp) RuntimeEnvironment.getApplication()).getDataComponent();
    }

    /** Signs the user up on the server; the app keeps its token and the user, as after sign-in. */
    static User signUp(String uid, String name, String referralId) {
        User user = new User.Builder().setUid(uid).setFullName(name).build();
        user.setReferralId(referralId);
        return authUseCase().signUp(user).blockingGet();
    }

    static User logIn(String uid) {
        return authUseCase().logIn(uid).blockingGet();
    }

    private static UserAuthUseCase authUseCase() {
        DataComponent data = data();
        return new UserAuthUseCase(data.getUserAuthRepository(), data.getServerAuthRepository(),
                data.getUserDataRepository());
    }

    static SettingsActivity open(String fragmentTag) {
        Intent intent = SettingsActivity.buildLaunchIntentWithFragmentTag(
                RuntimeEnvironment.getApplication(), fragmentTag);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    static <T extends Fragment> T fragment(SettingsActivity activity, String tag) {
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    /** Runs the main loop (layout passes included) until the condition holds, for at most 10 s. */
    static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Timed out waiting until " + what);
    }

    /**
     * Clicks and runs the main loop: ButterKnife's click listeners ignore further clicks until a
     * message they post has run.
     */
    static void click(android.view.View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The item view bound at this adapter position, or null while it is not laid out. */
    static android.view.View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
