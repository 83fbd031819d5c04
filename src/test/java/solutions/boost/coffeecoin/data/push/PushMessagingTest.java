/*
 * Checks both halves of push delivery against the shared test server from BackendTestSupport.
 * First, the device's Firebase token must reach the server at sign-up and again after the
 * InstanceId service refreshes it. Second, replaying the server's recorded push data through the
 * inherited deliverPush must produce the expected package-scoped broadcasts and one notification
 * under NOTIFICATION_ID_FM. Each test sets up users and triggers a server action. It then reads
 * the newest stored notification with lastPush, replays it with deliver, and compares the
 * broadcast actions with the notification's title, text and tap target. resetSchedulers undoes the
 * scheduler hook that one test installs.
 */
package solutions.boost.coffeecoin.data.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.PushTransferModel;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;
import solutions.boost.coffeecoin.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * InstanceId uploads the device token, and FMessagingService turns the stand-in server's
 * pushes into their broadcasts and notification (the coin-confirmed push is in WifiCheckInTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest extends BackendTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this NotificationManager keeps what was posted, so assertions read
     * notifications from it instead of from a real shade.
     */
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void resetSchedulers() {
        // Undoes the trampoline IO scheduler installed in the token test, so later tests in the
        // same run get the normal IO scheduler back.
        RxJavaPlugins.reset();
    }

    @Test
    public void tokenReachesTheServerAndSettingsPushesOpenTheirPage() {
        String uid = signInToFirebase("push-ann", "Ann");
        // A null referral id means no inviter; the returned User supplies the referral id the
        // friend signs up with later.
        User ann = signUp(uid, "Ann", null);
        // Sign-up hands the server this device's token at once.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.getDeviceToken(uid));
        // A refresh replaces a token the server kept from elsewhere.
        data().getUserAuthRepository().updateDeviceToken("another-device", "stale-token").blockingGet();
        // The push listener may be called off the test thread, so the last device token pushed to
        // this uid is held in an AtomicReference.
        AtomicReference<String> annsDeviceToken = new AtomicReference<>();
        server.setPushListener((to, deviceToken, data) -> {
            // Pushes to other users are ignored, so the value reflects only pushes addressed to
            // the first user.
            if (to.equals(uid)) {
                annsDeviceToken.set(deviceToken);
            }
        });
        // The upload runs on the test thread, so it is done when the service returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Starting InstanceId once (flags 0, start id 1) triggers the upload that replaces the
        // "stale-token" written above.
        Robolectric.buildService(InstanceId.class).create().startCommand(0, 1);

        // A friend joins with Ann's referral id; the server pushes to the token it was given.
        signUp("push-ben", "Ben", ann.getReferralId());
        // Had the refresh not uploaded, the server would still push to "stale-token" and this
        // equality would fail.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), annsDeviceToken.get());
        Map<String, Intent> sent = deliver(lastPush(uid));
        // The referral push must yield exactly two broadcasts, the invite list and the
        // notification history, and no other action.
        assertEquals(actions(Constants.ACTION_INVITE_BROADCAST, Constants.ACTION_NOTIFICATION_HISTORY), sent.keySet());
        assertNotified("Ben", "Ben joined by your invitation.",
                SettingsActivity.buildLaunchIntentWithFragmentTag(app, SettingsActivity.TAG_INVITED_FRIENDS));

        // The server's latest push for "admin-invited" broadcasts only the history action, and its
        // notification opens the admin-panel fragment.
        sent = deliver(lastPush("admin-invited"));
        assertEquals(actions(Constants.ACTION_NOTIFICATION_HISTORY), sent.keySet());
        assertNotified("Admin request", "You are invited to be an admin of Golden Gate Roasters.",
                SettingsActivity.buildLaunchIntentWithFragmentTag(app, SettingsActivity.TAG_ADMIN_PANEL));
    }

    @Test
    public void coinRequestReachesTheAdminAndItsRejectionTheVisitor() {
        signInToFirebase("push-bea", "Bea");
        signUp("admin-bean-there", "Bea", null);
        signUp("push-vic", "Vic", null);
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.buildLaunchIntent(app, BEAN_THERE)).setup().get();
        // Polls until the progress text has loaded, so the later "0/10" check after the rejection
        // compares against a filled screen.
        waitUntil("Vic's progress is shown", () -> "0/10".equals(text(details, R.id.tv_progress)));
        // blockingGet waits until the server has stored the 2-coin request, so both sides' pushes
        // exist before lastPush reads them.
        data().getCoffeeShopRepository().sendCoffeeCoinRequest(BEAN_THERE, 2).blockingGet();
        // The visitor's own "sent" push only reloads the history.
        assertEquals(actions(Constants.ACTION_NOTIFICATION_HISTORY), deliver(lastPush("push-vic")).keySet());
        // The visitor's own push posts no notification at all.
        assertNull(shadowOf(notifications).getNotification(Constants.NOTIFICATION_ID_FM));

        // The admin's phone gets the request, without a history reload.
        Map<String, Intent> sent = deliver(lastPush("admin-bean-there"));
        assertEquals(actions(Constants.ACTION_NEW_REQUEST_BROADCAST), sent.keySet());
        // The request travels as a Parcelable extra keyed by the RequestModel simple class name;
        // its count and requester must match what was sent.
        RequestModel request = sent.get(Constants.ACTION_NEW_REQUEST_BROADCAST)
                .getParcelableExtra(RequestModel.class.getSimpleName());
        assertEquals(2, request.getCount());
        assertEquals("Vic", request.getUser().getFullName());
        // The tap target must be the admin screen built for this exact request.
        assertNotified("Vic", "asks for 2 coins.", AdminActivity.buildLaunchIntentForNotif(app, request));

        // The admin rejects it; the visitor's phone is told.
        logIn("admin-bean-there");
        // The rejection is sent as the admin after logIn switches the client to that account.
        data().getBonusRequestRepository().rejectRequest(request.getRequestID()).blockingGet();
        sent = deliver(lastPush("push-vic"));
        assertEquals(actions(Constants.ACTION_BONUS_BROADCAST, Constants.ACTION_NOTIFICATION_HISTORY), sent.keySet());
        // The rejection arrives as a PushTransferModel with the rejection type, a bonus count of 0
        // and the shop as sender.
        PushTransferModel answer = sent.get(Constants.ACTION_BONUS_BROADCAST).getParcelableExtra(Constants.EXTRA_PUSH_MODEL);
        assertEquals("bonusRequestCoinRejected", answer.getPushType());
        assertEquals(0, answer.getBonusCount());
        assertEquals(BEAN_THERE, answer.getSenderShopId());
        // A rejection must leave the progress on the already open detail screen unchanged.
        assertEquals("0/10", text(details, R.id.tv_progress));
        assertNotified("Bean There", "Your request for 2 coins was rejected.",
                DetailActivity.buildLaunchIntent(app, BEAN_THERE, "Notification"));
    }

    @Test
    public void signedOutUserGetsNothingAndDisabledNotificationsLeaveTheBroadcast() {
        // The push data is read once and replayed twice: signed out, then signed in with
        // notifications off.
        Map<String, String> invitation = lastPush("admin-invited");
        FirebaseAuth.getInstance().signOut();
        // With no Firebase user the push sends no broadcast and posts nothing.
        assertTrue(deliver(invitation).isEmpty());
        assertNull(shadowOf(notifications).getNotification(Constants.NOTIFICATION_ID_FM));

        signInToFirebase("push-ira", "Ira");
        data().getUtilsRepository().setNotificationEnabled(false);
        // With notifications disabled the history broadcast still goes out, but the shade stays
        // empty.
        assertEquals(actions(Constants.ACTION_NOTIFICATION_HISTORY), deliver(invitation).keySet());
        assertNull(shadowOf(notifications).getNotification(Constants.NOTIFICATION_ID_FM));
    }

    /** The server's latest notification for the user, as the data of its push. */
    private static Map<String, String> lastPush(String uid) {
        // Only the last entry of the list is used; all.get(all.size() - 1) throws when the server
        // has no notification for the uid.
        List<String> all = server.getNotifications(uid);
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, JsonElement> field
                : new JsonParser().parse(all.get(all.size() - 1)).getAsJsonObject().entrySet()) {
            JsonElement value = field.getValue();
            // Each top-level JSON field becomes a string, as in a push's data map:
            // {"count":2,"user":{"n":"x"}} gives count="2" and user as its JSON text {"n":"x"}.
            data.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return data;
    }

    /** Delivers the push on a clear notification shade; returns the broadcasts it sent, by action. */
    private Map<String, Intent> deliver(Map<String, String> push) {
        // Clearing the shade and the recorded broadcasts first makes the result and later
        // NOTIFICATION_ID_FM lookups reflect only this push.
        notifications.cancelAll();
        shadowOf(app).clearBroadcastIntents();
        deliverPush(push);
        Map<String, Intent> sent = new HashMap<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Push data goes to this app's receivers alone.
            assertEquals(app.getPackageName(), intent.getPackage());
            // Keyed by action, so two broadcasts with one action collapse to the last; comparing
            // key sets also rules out unexpected actions.
            sent.put(intent.getAction(), intent);
        }
        return sent;
    }

    /** Each push's notification takes the id NOTIFICATION_ID_FM; its tap opens the given screen. */
    private void assertNotified(String title, String text, Intent opens) {
        // Null when nothing was posted, which makes the next line throw and fail the test.
        Notification notification = shadowOf(notifications).getNotification(Constants.NOTIFICATION_ID_FM);
        assertEquals(title, shadowOf(notification).getContentTitle().toString());
        assertEquals(text, shadowOf(notification).getContentText().toString());
        // The last saved intent of the pending intent is the screen the tap shows; earlier entries
        // form its back stack.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        // The task stack builder adds its own launch flags.
        assertEquals(opens.toUri(0), new Intent(stack[stack.length - 1]).setFlags(opens.getFlags()).toUri(0));
    }

    private static HashSet<String> actions(String... actions) {
        // A set makes the comparison with sent.keySet() independent of order; duplicate actions
        // collapse.
        return new HashSet<>(Arrays.asList(actions));
    }
}
