/*
 * Robolectric tests of the notification history tab of SettingsActivity, against the local backend
 * the base class provides. Each test signs up a user, opens the tab and waits for the RecyclerView
 * to fill before it asserts, because the list loads asynchronously. The first test taps a row and
 * checks the DetailActivity intent. The second changes data on the server and sends the history
 * broadcast to force a reload. The third drives the SwipeRefreshLayout listener by reflection on
 * an empty history.
 */
package solutions.boost.coffeecoin.presentation.setting;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.AdminRequest;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;
import solutions.boost.coffeecoin.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification history of the settings, against the stand-in server (whose seed invites
 * admin-invited to Golden Gate Roasters and admin-bean-there to Podil Brew).
 */
@RunWith(RobolectricTestRunner.class)
public class HistorySettingsTest extends BackendTestSupport {

    /**
     * Matched only as a substring of the detail intent's extras, so it must equal the id the
     * server returns for Golden Gate Roasters.
     */
    private static final String GOLDEN_GATE = "5b1f0c0a9d1e8a0001000002";

    @Test
    public void showsHistoryAndTapOpensTheShop() {
        signUp("admin-invited", "Ira", null);
        SettingsActivity activity = openSettings(SettingsActivity.TAG_NOTIFICATION_HISTORY);
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        // row(list, 0) stays null until the history arrives and the list lays out its first row.
        waitUntil("the admin invitation is listed", () -> row(list, 0) != null);

        assertEquals("Golden Gate Roasters", title(list, 0));
        assertEquals("You are invited to be an admin of Golden Gate Roasters.", text(row(list, 0), R.id.tv_body));

        click(row(list, 0));
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // next started activity or null.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        // The extras' toString serves both as the failure message and as the text searched, so the
        // test does not depend on which extra key carries the shop id.
        assertTrue(details.getExtras().toString(), details.getExtras().toString().contains(GOLDEN_GATE));
        // Opening the shop also finishes the settings screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyPushReloadsTheList() {
        signUp("admin-bean-there", "Bea", null);
        SettingsActivity activity = openSettings(SettingsActivity.TAG_NOTIFICATION_HISTORY);
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        waitUntil("the admin invitation is listed", () -> row(list, 0) != null);
        // Before the accept, the seeded invitation is the only entry.
        assertEquals(1, list.getAdapter().getItemCount());

        // Accepting the invitation elsewhere records a new notification and pushes it.
        AdminRequest invitation = null;
        // Keeps the last request still in CREATED status.
        for (AdminRequest request : data().getUserDataRepository().getAdminRequests().blockingGet()) {
            if ("CREATED".equals(request.getStatus())) {
                invitation = request;
            }
        }
        // blockingGet waits until the server has recorded the acceptance, so the reload that
        // follows sees the new notification.
        data().getUserDataRepository().confirmAdminRequest(invitation.getId()).blockingGet();
        // Sends the same broadcast a history push would deliver, which makes the screen reload its
        // list.
        activity.sendBroadcast(new Intent(Constants.ACTION_NOTIFICATION_HISTORY));

        // Two entries means the invitation plus the notification created by the acceptance.
        waitUntil("the new notification is listed", () -> list.getAdapter().getItemCount() == 2
                && row(list, 0) != null);
        assertEquals("Podil Brew", title(list, 0));
    }

    @Test
    public void pullToRefreshAnEmptyHistoryStopsTheIndicator() throws Exception {
        signUp("history-empty", "Eva", null);
        SettingsActivity activity = openSettings(SettingsActivity.TAG_NOTIFICATION_HISTORY);
        waitUntil("the empty history is told", () ->
                activity.findViewById(R.id.tv_empty_list).getVisibility() == View.VISIBLE);

        // The end of a pull, as the layout does it once its spinner settles: the indicator spins
        // and the refresh listener is called.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.sw_refresh_history);
        // The support library gives no getter for the refresh listener, so its private field is
        // read. A rename of that field breaks this test.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is turned on first so that the wait below can only pass if the refresh
        // handler turns it off for an empty result.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        waitUntil("the refresh indicator stops", () -> !swipe.isRefreshing());
    }

    private static String title(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_title);
    }
}
