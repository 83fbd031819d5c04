/*
 * Opens DetailActivity for BEAN_THERE through its launch intent and checks the shop details, the
 * coin progress and the requests a user can send. Each test signs up a user on the base class's
 * server, optionally sets that user's coins, and opens the screen with open(). joinShopWifi then
 * sends the ACTION_COFFEE_SHOP_ID broadcast, and only after it does the request button open
 * BonusDialog. Dialog pages are found by dialogView, which searches the ViewPager's attached
 * children. Results are checked on screen, in the latest toast and on the server.
 */
package solutions.boost.coffeecoin.presentation.details;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.dialogs.BonusDialog;
import solutions.boost.coffeecoin.presentation.dialogs.BonusRequestUserFragment;
import solutions.boost.coffeecoin.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details of a stand-in shop and the requests a user sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest extends BackendTestSupport {

    @Test
    public void showsTheShopAndSendsCoinRequestOnlyOnItsWifi() {
        signUp("detail-vera", "Vera", null);
        server.setCoins("detail-vera", 3);
        DetailActivity activity = open();

        assertEquals("Bean There", text(activity, R.id.tv_coffee_shop_name));
        assertEquals("Khreshchatyk St, 22, Kyiv", text(activity, R.id.tv_coffee_shop_location));
        assertTrue(text(activity, R.id.tv_description).startsWith("Espresso bar on the main street."));
        // The avatar comes first, then the two banners.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vp_banners)).getAdapter().getCount());
        assertVisibility(activity, View.VISIBLE, R.id.ic_fb, R.id.ic_inst, R.id.ic_twitter);
        assertVisibility(activity, View.GONE, R.id.ic_gplus, R.id.ic_pinterest, R.id.iv_toolbar_right_icon);
        // Progress is coins over ten, and the icon follows the share: 3 coins give "3/10", which
        // is 30 % and falls in the 25–50 % drawable.
        assertEquals("3/10", text(activity, R.id.tv_progress));
        assertEquals(R.drawable.ic_coffee_25_50_percent, shadowOf(((ImageView) activity
                .findViewById(R.id.iv_bonus_progress_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.get_coin_bold), text(activity, R.id.btn_coin_request));

        // The shop's Wi-Fi broadcast has not been sent yet, so the click only shows a toast and no
        // BonusDialog is added.
        click(activity, R.id.btn_coin_request);
        assertEquals("Connect to the Wi-Fi of Bean There to send a request", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(activity, BonusDialog.class));

        joinShopWifi(activity);
        click(activity, R.id.btn_coin_request);
        BonusDialog dialog = fragment(activity, BonusDialog.class);
        // Three coins buy no coffee: only the coin page.
        assertEquals(1, pager(dialog).getAdapter().getCount());
        waitUntil("the coin page is shown", () -> dialogView(dialog, R.id.btn_bonus_plus) != null);
        click(dialogView(dialog, R.id.btn_bonus_plus));
        click(dialogView(dialog, R.id.btn_bonus_plus));
        // After two taps on plus the count reads 3, so the test expects the count to start at 1
        // and each tap to add one.
        assertEquals("3", ((TextView) dialogView(dialog, R.id.tv_bonus_count)).getText().toString());
        click(dialogView(dialog, R.id.btn_bonus_request));

        // The request goes to the server and the success toast appears only after its answer, so
        // the test polls instead of asserting at once.
        waitUntil("the request is sent", () -> activity.getString(R.string.request_send_success)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(fragment(activity, BonusDialog.class));
        // The server's notifications for this user must mention the chosen count of 3.
        assertTrue(server.getNotifications("detail-vera").toString().contains("You asked for 3 coins."));
    }

    @Test
    public void coinPageMadeAgainShowsTheChosenCount() {
        signUp("detail-olga", "Olga", null);
        DetailActivity activity = open();
        joinShopWifi(activity);
        click(activity, R.id.btn_coin_request);
        BonusDialog dialog = fragment(activity, BonusDialog.class);
        waitUntil("the coin page is shown", () -> dialogView(dialog, R.id.btn_bonus_plus) != null);
        click(dialogView(dialog, R.id.btn_bonus_plus));
        click(dialogView(dialog, R.id.btn_bonus_plus));

        // The page's view is destroyed and made again, as when the pager lets it go.
        BonusRequestUserFragment page = (BonusRequestUserFragment) dialog.getChildFragmentManager().getFragments().get(0);
        // Detaching and then attaching with commitNow destroys and rebuilds the page's view
        // synchronously while the fragment instance is kept. The rebuilt view must show the chosen
        // 3 rather than the starting count.
        dialog.getChildFragmentManager().beginTransaction().detach(page).commitNow();
        dialog.getChildFragmentManager().beginTransaction().attach(page).commitNow();
        waitUntil("the coin page is shown again", () -> dialogView(dialog, R.id.tv_bonus_count) != null);
        assertEquals("3", ((TextView) dialogView(dialog, R.id.tv_bonus_count)).getText().toString());
    }

    @Test
    public void freeCoffeeIsOfferedWithEnoughCoinsAndSpendsThem() {
        signUp("detail-rita", "Rita", null);
        // Ten coins fill the card: progress reads "10/10" and the button switches to the
        // get-coffee label.
        server.setCoins("detail-rita", 10);
        DetailActivity activity = open();
        assertEquals("10/10", text(activity, R.id.tv_progress));
        assertEquals(activity.getString(R.string.get_coffee_bold), text(activity, R.id.btn_coin_request));

        joinShopWifi(activity);
        click(activity, R.id.btn_coin_request);
        BonusDialog dialog = fragment(activity, BonusDialog.class);
        ViewPager pager = pager(dialog);
        // With enough coins the dialog has a second, free-coffee page after the coin page.
        assertEquals(2, pager.getAdapter().getCount());
        // Brings the free page into view; dialogView returns only views that are shown, so the
        // button is found once this page is displayed.
        pager.setCurrentItem(1);
        waitUntil("the free coffee page is shown", () -> dialogView(dialog, R.id.btn_free_request) != null);
        click(dialogView(dialog, R.id.btn_free_request));

        // Claiming the free coffee spends all ten coins, and the progress drops to "0/10" once the
        // server answers.
        waitUntil("the coins are spent", () -> "0/10".equals(text(activity, R.id.tv_progress)));
        assertEquals(activity.getString(R.string.request_send_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getCoins("detail-rita"));
    }

    @Test
    public void shopAdminSeesAdminIconThatOpensShopAdmin() {
        // This account is Bean There's own admin in the server seed, so the toolbar admin icon is
        // shown.
        signUp("admin-bean-there", "Adam", null);
        DetailActivity activity = open();
        assertVisibility(activity, View.VISIBLE, R.id.iv_toolbar_right_icon);

        // An admin gets no coins from the own shop, even on its Wi-Fi.
        joinShopWifi(activity);
        click(activity, R.id.btn_coin_request);
        assertEquals(activity.getString(R.string.err_admin_get_coin_in_own_caffee), ShadowToast.getTextOfLatestToast());
        assertNull(fragment(activity, BonusDialog.class));

        // The admin button starts AdminActivity; the test checks only the recorded start and does
        // not launch it.
        click(activity, R.id.btn_admin);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Opens Bean There from the list and waits until both the shop and the user have loaded. */
    private static DetailActivity open() {
        Intent intent = DetailActivity.buildLaunchIntent(RuntimeEnvironment.getApplication(), BEAN_THERE, "List");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The shop name comes from the shop load and the progress from the user load, which finish
        // separately. Waiting on only one of them could leave the other view empty.
        waitUntil("the shop and the user are shown", () -> "Bean There".equals(text(activity, R.id.tv_coffee_shop_name))
                && !text(activity, R.id.tv_progress).isEmpty());
        return activity;
    }

    /** What WifiService broadcasts once the user is on the shop's network. */
    private static void joinShopWifi(Activity activity) {
        // setPackage limits delivery to this app's receivers, which then treat the user as
        // connected to BEAN_THERE's network.
        activity.sendBroadcast(new Intent(Constants.ACTION_COFFEE_SHOP_ID)
                .putExtra(Constants.EXTRA_COFFEE_SHOP_ID, BEAN_THERE)
                .setPackage(activity.getPackageName()));
        // Delivers the broadcast on the main looper before the next click reads the connection
        // state.
        idle();
    }

    private static ViewPager pager(BonusDialog dialog) {
        // The pager lives in the dialog's own window, not the activity's view tree, so it is
        // looked up through getDialog().
        return dialog.getDialog().findViewById(R.id.vp_bonus_dialog);
    }

    private static View dialogView(BonusDialog dialog, int id) {
        ViewPager pager = pager(dialog);
        // Searches every attached page for the id and skips a match that is not shown. It returns
        // null when no attached page shows it yet, which callers poll with waitUntil.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i).findViewById(id);
            if (child != null && child.isShown()) {
                return child;
            }
        }
        return null;
    }

    private static void assertVisibility(Activity activity, int visibility, int... ids) {
        for (int id : ids) {
            // The view's resource entry name is the assertion message, so a failure names the view
            // that had the wrong visibility.
            assertEquals(activity.getResources().getResourceEntryName(id), visibility,
                    activity.findViewById(id).getVisibility());
        }
    }
}
