/*
 * Exercises the admin screen and VisitorRepository against the test server. Users and coin
 * requests are created over HTTP with OkHttp, as if from other phones. The app acts as a user once
 * that user's token is written into PrefStorageImpl. Visitors come and go through separate
 * socket.io connections from enterShop. The tests watch the visitors and requests pages of the
 * ViewPager, the request badge and the dialogs opened from request rows. One test calls the
 * repository directly, with CountingListener counting the socket events each screen gets.
 */
package solutions.boost.coffeecoin.presentation.admin;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.data.local.PrefStorageImpl;
import solutions.boost.coffeecoin.data.repository.VisitorRepositoryImpl;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.model.Visitor;
import solutions.boost.coffeecoin.domain.repository.VisitorRepository;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * A shop admin sees a visitor come and go over the stand-in server's socket, then confirms
 * one coin request and rejects another.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminScreenTest extends BackendTestSupport {

    private static final String ADMIN = "admin-bean-there";
    private static final String VISITOR = "visitor-vic";
    private static final MediaType JSON = MediaType.parse("application/json");

    /**
     * One OkHttp client serves every HTTP call of the test instance.
     */
    private final OkHttpClient http = new OkHttpClient();

    @Test
    public void adminSeesVisitorAndAnswersCoinRequests() throws Exception {
        String adminToken = signUpElsewhere(ADMIN, "Ann Admin");
        String visitorToken = signUpElsewhere(VISITOR, "Vic Visitor");
        // Counts of 3 and 2 differ so answer can pick each row by its count text.
        askForCoins(visitorToken, 3);
        askForCoins(visitorToken, 2);
        Application app = RuntimeEnvironment.getApplication();
        // The app is signed in only by storing the admin's token, which must happen before the
        // activity starts.
        new PrefStorageImpl(app).setUserToken(adminToken);

        // The visitor is in the shop before the admin opens the screen.
        Socket visitorSocket = enterShop(visitorToken);
        // The visitor entered before setup, so the first list the screen receives already holds
        // them.
        ActivityController<AdminActivity> controller = Robolectric.buildActivity(AdminActivity.class,
                AdminActivity.buildLaunchIntent(app, BEAN_THERE)).setup();
        AdminActivity activity = controller.get();
        Fragment visitorsPage = page(activity, 0);
        RecyclerView visitors = visitorsPage.getView().findViewById(R.id.rv_visitors);
        TextView noVisitors = visitorsPage.getView().findViewById(R.id.tv_empty_list);
        // The list arrives over the socket, so the count is polled rather than checked once.
        waitUntil("the visitor in the list", () -> visitors.getAdapter().getItemCount() == 1);

        visitorSocket.disconnect();
        // The leave event must both empty the list and show the empty-list text.
        waitUntil("the visitor leaves", () -> visitors.getAdapter().getItemCount() == 0
                && noVisitors.getVisibility() == View.VISIBLE);

        visitorSocket = enterShop(visitorToken);
        // row(visitors, 0) != null also waits until the RecyclerView has bound a row view, not
        // just until the adapter count changes.
        waitUntil("the visitor comes back", () -> visitors.getAdapter().getItemCount() == 1
                && noVisitors.getVisibility() == View.GONE
                && row(visitors, 0) != null);
        assertEquals("Vic Visitor", text(row(visitors, 0), R.id.tv_user_name));
        // The visitor has not been credited yet, so the row shows 0 of 10.
        assertEquals("0/10", text(row(visitors, 0), R.id.tv_bonus_count));
        visitorSocket.disconnect();

        // The requests page lists both requests, and the badge counts them.
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vp_coffee_house_admin_pager)).setCurrentItem(1);
        Fragment requestsPage = page(activity, 1);
        RecyclerView requests = requestsPage.getView().findViewById(R.id.rv_requests);
        TextView badge = activity.findViewById(R.id.tv_badge);
        waitUntil("two requests", () -> requests.getAdapter().getItemCount() == 2
                && row(requests, 1) != null);
        assertEquals("2", badge.getText().toString());

        answer(requestsPage, requests, "3", R.id.btn_accept_bonus_request);
        waitUntil("the confirmed request goes", () -> requests.getAdapter().getItemCount() == 1);
        // Accepting the 3-coin request credits exactly 3 coins on the server and lowers the badge
        // to 1.
        assertEquals(3, server.getCoins(VISITOR));
        assertEquals("1", badge.getText().toString());

        answer(requestsPage, requests, "2", R.id.ab_decline_bonus_request);
        waitUntil("the rejected request goes", () -> requests.getAdapter().getItemCount() == 0);
        // Declining the 2-coin request leaves the coins at 3; with no request left the badge is
        // INVISIBLE, not GONE, and the empty text shows.
        assertEquals(3, server.getCoins(VISITOR));
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertEquals(View.VISIBLE, requestsPage.getView().findViewById(R.id.tv_empty_list).getVisibility());

        // Runs the activity's pause, stop and destroy callbacks before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void badgeCapsAt99AndHidesWhenNoRequestIsLeft() {
        Application app = RuntimeEnvironment.getApplication();
        AdminActivity activity = Robolectric.buildActivity(AdminActivity.class,
                AdminActivity.buildLaunchIntent(app, BEAN_THERE)).setup().get();
        TextView badge = activity.findViewById(R.id.tv_badge);

        // Called directly, without the server: 99 shows as is, 100 or more shows "99+", and 0
        // hides the badge.
        activity.onRequestCountChanged(99);
        assertEquals("99", badge.getText().toString());
        activity.onRequestCountChanged(100);
        assertEquals("99+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        activity.onRequestCountChanged(0);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void visitorsScreenLeftWhileConnectingThenOpenedTwiceHearsEachEventOnce() throws Exception {
        String watcherToken = signUpElsewhere("watcher-wes", "Wes Watcher");
        String visitorToken = signUpElsewhere("visitor-vince", "Vince Visitor");
        new PrefStorageImpl(RuntimeEnvironment.getApplication()).setUserToken(watcherToken);
        // The repository works as the watcher because its token was stored just before.
        VisitorRepository repository = data().getVisitorRepository();

        // The first screen is left before its socket has connected.
        repository.connectToVisitorsSocket(BEAN_THERE, new CountingListener());
        repository.disconnectFromSockets();
        CountingListener second = new CountingListener();
        repository.connectToVisitorsSocket(BEAN_THERE, second);
        // Waiting for the second screen's list means the socket is now connected when the third
        // screen joins.
        waitUntil("the second screen's list", () -> second.lists.get() > 0);
        // A third screen joins while the socket is still connected.
        CountingListener third = new CountingListener();
        repository.connectToVisitorsSocket(BEAN_THERE, third);
        waitUntil("the third screen's list", () -> third.lists.get() > 0);

        // enterShop returns once the server answered, and the immediate disconnect makes the
        // visitor arrive and then leave.
        enterShop(visitorToken).disconnect();
        waitUntil("the visitor comes and goes", () -> third.left.get() > 0);
        // Each screen must get exactly one list, so the third screen's joining does not resend the
        // list to the second, and the third hears one arrival.
        assertEquals(1, second.lists.get());
        assertEquals(1, third.lists.get());
        assertEquals(1, third.arrived.get());
        repository.disconnectFromSockets();
    }

    /** Counts the socket events that reach a visitors screen. */
    private static class CountingListener implements VisitorRepositoryImpl.OnVisitorUpdateListener {
        /**
         * Socket callbacks run on socket threads while the test polls these counts, hence atomic
         * counters.
         */
        final AtomicInteger lists = new AtomicInteger();
        final AtomicInteger arrived = new AtomicInteger();
        final AtomicInteger left = new AtomicInteger();

        @Override
        public void receivedListOfVisitors(List<Visitor> visitorList) {
            lists.incrementAndGet();
        }

        @Override
        public void receivedListOfVisitorsError() {
            // An error answer counts as a list too, so a wait on lists ends on either outcome.
            lists.incrementAndGet();
        }

        @Override
        public void newVisitorConnected(Visitor visitor) {
            arrived.incrementAndGet();
        }

        @Override
        public void visitorLeft(String visitorID) {
            left.incrementAndGet();
        }
    }

    @Test
    public void notificationOfAnotherShopShowsThatShopsRequests() throws Exception {
        // The seed makes admin-two-shops the admin of Golden Gate Roasters and Podil Brew.
        String goldenGate = "5b1f0c0a9d1e8a0001000002";
        String podilBrew = "5b1f0c0a9d1e8a0001000003";
        String adminToken = signUpElsewhere("admin-two-shops", "Tess Admin");
        String visitorToken = signUpElsewhere("visitor-val", "Val Visitor");
        // A 4-coin request to the second shop, made over HTTP as the visitor.
        post("bonusRequest", visitorToken, new JSONObject()
                .put("coffeeHouseID", podilBrew).put("type", "COIN").put("count", 4));
        Application app = RuntimeEnvironment.getApplication();
        new PrefStorageImpl(app).setUserToken(adminToken);
        // The screen opens on the first shop before the notification arrives.
        ActivityController<AdminActivity> controller = Robolectric.buildActivity(AdminActivity.class,
                AdminActivity.buildLaunchIntent(app, goldenGate)).setup();

        // The request's notification reuses the screen that shows the other shop.
        RequestModel request = new RequestModel(podilBrew, "COIN", "", 4, System.currentTimeMillis(), new User(), null);
        // newIntent delivers the second shop's notification intent to the running activity instead
        // of starting a new one.
        controller.newIntent(AdminActivity.buildLaunchIntentForNotif(app, request));
        AdminActivity activity = controller.get();
        RecyclerView requests = page(activity, 1).getView().findViewById(R.id.rv_requests);
        waitUntil("Podil Brew's request", () -> requests.getAdapter().getItemCount() == 1
                && row(requests, 0) != null);
        // The requests page must then list the second shop's single request with count 4.
        assertEquals("4", text(row(requests, 0), R.id.tv_bonus_count));

        controller.pause().stop().destroy();
    }

    /** Connects a socket as the user and enters the shop; returns once the server answered. */
    private static Socket enterShop(String token) throws Exception {
        IO.Options options = new IO.Options();
        // forceNew gives each call its own connection, so disconnecting one visitor's socket
        // leaves other sockets open.
        options.forceNew = true;
        Socket socket = IO.socket(server.getBaseUrl() + "?token=" + token, options);
        CountDownLatch entered = new CountDownLatch(1);
        // On connect the socket emits inCoffeeHouse with the shop id; the server's
        // listOfCurrentVisitors answer releases the latch.
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("inCoffeeHouse", BEAN_THERE));
        socket.on("listOfCurrentVisitors", args -> entered.countDown());
        socket.connect();
        // Fails the test if the server does not answer within 10 seconds.
        assertTrue("the visitor enters the shop", entered.await(10, TimeUnit.SECONDS));
        return socket;
    }

    /** Opens the request row whose count is countText and taps a button of its dialog. */
    private void answer(Fragment requestsPage, RecyclerView requests, String countText, int buttonId) {
        View row = null;
        // Every row is checked, so with several matches the last one wins; none fails the test.
        for (int i = 0; i < requests.getAdapter().getItemCount(); i++) {
            View candidate = row(requests, i);
            if (countText.equals(text(candidate, R.id.tv_bonus_count))) {
                row = candidate;
            }
        }
        if (row == null) {
            fail("no request row for " + countText);
        }
        row.performClick();
        // The row click opens the dialog through a fragment transaction, which must run before the
        // dialog is looked up.
        idle();
        DialogFragment dialog = null;
        // The last DialogFragment in the page's fragment manager is taken as the one just opened.
        for (Fragment fragment : requestsPage.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialog = (DialogFragment) fragment;
            }
        }
        // The dialog must show the same count, proving the intended request was opened before its
        // button is tapped.
        assertEquals(countText, text(dialog.getView(), R.id.tv_bonus_count));
        dialog.getView().findViewById(buttonId).performClick();
        idle();
    }

    private static Fragment page(AdminActivity activity, int position) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.vp_coffee_house_admin_pager);
        // Asks the pager's adapter for the fragment at the position, so page 0 holds visitors and
        // page 1 holds requests.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private String signUpElsewhere(String uid, String name) throws Exception {
        JSONObject body = new JSONObject().put("_id", uid).put("name", name);
        // Posts _id and name to /mobile/user without a token and returns the "token" field of the
        // answer.
        return new JSONObject(post("user", null, body)).getString("token");
    }

    private void askForCoins(String token, int count) throws Exception {
        post("bonusRequest", token, new JSONObject()
                .put("coffeeHouseID", BEAN_THERE).put("type", "COIN").put("count", count));
    }

    private String post(String path, String token, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder()
                .url(server.getBaseUrl() + "/mobile/" + path)
                .post(RequestBody.create(JSON, body.toString()));
        // The "JWT " header is added only when a token is given, so sign-up requests go without
        // one.
        if (token != null) {
            request.header("Authorization", "JWT " + token);
        }
        // try-with-resources closes the response; any non-success code fails with the path and
        // code in the message.
        try (Response response = http.newCall(request.build()).execute()) {
            assertTrue(path + " answered " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }
}
