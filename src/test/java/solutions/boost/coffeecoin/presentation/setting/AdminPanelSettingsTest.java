/*
 * Exercises the admin-request list in SettingsActivity against the server's seeded accounts. It
 * covers accepting and declining invitations, stepping down as admin, and keeping the request
 * dialog when the screen is recreated. Each test signs up a seeded account and opens the panel,
 * either through the launch intent's tag or by placing AdminPanelFragment with a preset request.
 * It then waits for rows, taps a row to open AdminRequestDialog and presses a dialog button
 * through clickInDialog. Outcomes are checked in row status, list size, the latest toast and the
 * data read back from the user data repository.
 */
package solutions.boost.coffeecoin.presentation.setting;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.AdminRequest;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.presentation.dialogs.AdminRequestDialog;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelFragment;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The admin panel of the settings, against the stand-in server (whose seed makes
 * admin-bean-there the admin of Bean There and invites it to Podil Brew, and invites
 * admin-invited to Golden Gate Roasters).
 */
@RunWith(RobolectricTestRunner.class)
public class AdminPanelSettingsTest extends BackendTestSupport {

    /**
     * The shop id that must appear in the user's admin list after the Podil Brew invitation is
     * accepted.
     */
    private static final String PODIL_BREW = "5b1f0c0a9d1e8a0001000003";

    @Test
    public void acceptsInvitationAndStepsDownElsewhere() {
        signUp("admin-bean-there", "Bea", null);
        SettingsActivity activity = openSettings(SettingsActivity.TAG_ADMIN_PANEL);
        RecyclerView list = activity.findViewById(R.id.rv_admin_requests);
        // Both rows must be laid out, not only counted, because position() and status() read text
        // from the row views.
        waitUntil("both requests are listed", () -> list.getAdapter().getItemCount() == 2
                && row(list, 0) != null && row(list, 1) != null);

        int podil = position(list, "Podil Brew");
        // Before it is answered, the invitation shows the default status text.
        assertEquals(activity.getString(R.string.admin_request_default), status(list, podil));
        click(row(list, podil));
        clickInDialog(activity, R.id.btn_accept_admin_request);
        waitUntil("the request shows as accepted",
                () -> activity.getString(R.string.admin_request_accepted).equals(status(list, podil)));
        // blockingGet waits for the user to be fetched again, so the check sees the admin list as
        // it stands after acceptance.
        assertTrue(data().getUserDataRepository().getRemoteUser().blockingGet()
                .getAdminInCoffeeHouses().contains(PODIL_BREW));

        // The row is found by shop name rather than by a fixed index, because the test does not
        // rely on the list's order.
        click(row(list, position(list, "Bean There")));
        clickInDialog(activity, R.id.btn_fired_admin);
        // Stepping down removes that shop's row, so the list goes from two rows to one.
        waitUntil("the discharged shop leaves the list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.admin_fired_toast, "Bean There"), ShadowToast.getTextOfLatestToast());
        assertFalse(data().getUserDataRepository().getRemoteUser().blockingGet()
                .getAdminInCoffeeHouses().contains(BEAN_THERE));
    }

    @Test
    public void declinedInvitationLeavesTheList() {
        signUp("admin-invited", "Ira", null);
        SettingsActivity activity = openSettings(SettingsActivity.TAG_ADMIN_PANEL);
        RecyclerView list = activity.findViewById(R.id.rv_admin_requests);
        waitUntil("the invitation is listed", () -> row(list, 0) != null);

        click(row(list, 0));
        clickInDialog(activity, R.id.ab_decline_admin_request);
        waitUntil("the declined request leaves the list", () -> list.getAdapter().getItemCount() == 0);

        // Once the last request is gone, the empty-list message is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_list).getVisibility());
        assertEquals(activity.getString(R.string.admin_request_declined_toast, "Golden Gate Roasters"),
                ShadowToast.getTextOfLatestToast());
        // No requests are left for this user in the repository.
        assertTrue(data().getUserDataRepository().getAdminRequests().blockingGet().isEmpty());
    }

    @Test
    public void stepsDownThroughTheDialogKeptWhenTheScreenIsRecreated() {
        signUp("admin-podil", "Pia", null);
        ActivityController<SettingsActivity> controller = openPanel();
        RecyclerView before = controller.get().findViewById(R.id.rv_admin_requests);
        waitUntil("the request is listed", () -> row(before, 0) != null);
        click(row(before, 0));
        waitUntil("the dialog is shown", () -> dialog(controller.get()) != null);

        // Recreation destroys the activity and builds a new one, so the old RecyclerView is stale
        // and the list is looked up again. The dialog is expected to survive and still act on the
        // Podil Brew request, as the toast checks.
        controller.recreate();
        SettingsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_admin_requests);
        waitUntil("the request is listed again", () -> row(list, 0) != null);
        clickInDialog(activity, R.id.btn_fired_admin);
        waitUntil("the discharged shop leaves the list", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(activity.getString(R.string.admin_fired_toast, "Podil Brew"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void presetRequestIsTheRowThatIsAnswered() {
        // The seed makes admin-two-shops the admin of Golden Gate Roasters, then of Podil Brew.
        signUp("admin-two-shops", "Tess", null);
        // Index 1 is Podil Brew because of the seed's order, which the next line asserts.
        AdminRequest podil = data().getUserDataRepository().getAdminRequests().blockingGet().get(1);
        assertEquals("Podil Brew", podil.getCoffeeShop().getName());
        SettingsActivity activity = openPanel(podil).get();
        RecyclerView list = activity.findViewById(R.id.rv_admin_requests);
        waitUntil("both requests are listed", () -> row(list, 0) != null && row(list, 1) != null);

        // No row is tapped: the preset request alone opens the dialog. Stepping down must act on
        // that request, leaving only Golden Gate Roasters.
        clickInDialog(activity, R.id.btn_fired_admin);
        waitUntil("the discharged shop leaves the list", () -> list.getAdapter().getItemCount() == 1
                && row(list, 0) != null);
        assertEquals("Golden Gate Roasters", text(row(list, 0), R.id.tv_coffee_shop_name));
    }

    @Test
    public void presetDialogIsNotOpenedAgainWhenTheScreenIsRecreated() {
        signUp("panel-pat", "Pat", null);
        CoffeeShop shop = new CoffeeShop();
        shop.setName("Arsenal Espresso");
        // The request is built locally and never fetched; only its id, status and shop name are
        // set, which is enough for the dialog to open.
        AdminRequest request = new AdminRequest();
        request.setId("preset-request");
        request.setStatus("CREATED");
        request.setCoffeeShop(shop);
        ActivityController<SettingsActivity> controller = openPanel(request);
        waitUntil("the dialog is shown", () -> dialog(controller.get()) != null);

        controller.recreate();
        waitUntil("the dialog is shown again", () -> dialog(controller.get()) != null);
        // Runs pending main-looper work, so a second dialog, if the preset were shown again after
        // recreation, would be added before the count.
        idle();
        int dialogs = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AdminRequestDialog) {
                dialogs++;
            }
        }
        // Exactly one dialog must exist: the restored one, with no second copy opened from the
        // preset request.
        assertEquals(1, dialogs);
    }

    private static ActivityController<SettingsActivity> openPanel() {
        return Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.buildLaunchIntentWithFragmentTag(
                RuntimeEnvironment.getApplication(), SettingsActivity.TAG_ADMIN_PANEL)).setup();
    }

    /** Shows the panel opened with a request already chosen; no caller of the app opens it so. */
    private static ActivityController<SettingsActivity> openPanel(AdminRequest request) {
        // A null tag opens the settings with no panel, so the test places the panel itself with
        // the chosen request.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.buildLaunchIntentWithFragmentTag(RuntimeEnvironment.getApplication(), null)).setup();
        // commitNow adds the panel synchronously under TAG_ADMIN_PANEL, so it is in place when the
        // controller is returned.
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, AdminPanelFragment.newInstance(request), SettingsActivity.TAG_ADMIN_PANEL)
                .commitNow();
        return controller;
    }

    private static int position(RecyclerView list, String shopName) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && shopName.equals(text(row, R.id.tv_coffee_shop_name))) {
                return i;
            }
        }
        // Fails with the shop's name rather than returning an index, so a missing shop is reported
        // clearly.
        throw new AssertionError(shopName + " is not listed");
    }

    private static String status(RecyclerView list, int position) {
        View row = row(list, position);
        // Returns null while the row is not laid out, so the waitUntil checks built on equals
        // simply fail and poll again.
        return row == null ? null : text(row, R.id.tv_request_status_title);
    }

    /** Clicks a button of the admin-request dialog now shown. */
    private static void clickInDialog(SettingsActivity activity, int buttonId) {
        waitUntil("the dialog is shown", () -> dialog(activity) != null);
        View button = dialog(activity).getView().findViewById(buttonId);
        assertNotNull(button);
        click(button);
    }

    private static DialogFragment dialog(SettingsActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first resumed DialogFragment; a dialog that is not resumed, for example
            // one still being added or already being removed, is skipped.
            if (fragment instanceof DialogFragment && fragment.isResumed()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
