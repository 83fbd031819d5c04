package solutions.boost.coffeecoin.presentation.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;
import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.data.di.DataComponent;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.usecase.UserAuthUseCase;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.dialogs.BonusDialog;
import solutions.boost.coffeecoin.utils.Constants;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5: the details of a stand-in shop and the requests a user sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** ButterKnife re-enables clicks in a posted message: run it before the next test. */
    @After
    public void flushMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    /** Bean There: 10 coins a coffee, two banners, Facebook, Instagram and Twitter links. */
    private static final String BEAN_THERE = "5b1f0c0a9d1e8a0001000001";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Before the app is created: it reads the address when it builds its network layer.
        server = BackendServer.start();
        System.setProperty("coffeecoin.server", server.getBaseUrl());
        System.setProperty("coffeecoin.pingHost", "127.0.0.1");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("coffeecoin.server");
        System.clearProperty("coffeecoin.pingHost");
        server.stop();
    }

    @Test
    public void showsTheShopAndSendsCoinRequestOnlyOnItsWifi() throws Exception {
        signUp("detail-vera", "Vera");
        server.setCoins("detail-vera", 3);
        DetailActivity activity = open();

        assertEquals("Bean There", text(activity, R.id.tv_coffee_shop_name));
        assertEquals("Khreshchatyk St, 22, Kyiv", text(activity, R.id.tv_coffee_shop_location));
        assertTrue(text(activity, R.id.tv_description).startsWith("Espresso bar on the main street."));
        // The avatar comes first, then the two banners.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vp_banners)).getAdapter().getCount());
        assertVisibility(activity, View.VISIBLE, R.id.ic_fb, R.id.ic_inst, R.id.ic_twitter);
        assertVisibility(activity, View.GONE, R.id.ic_gplus, R.id.ic_pinterest, R.id.iv_toolbar_right_icon);
        assertEquals("3/10", text(activity, R.id.tv_progress));
        assertEquals(R.drawable.ic_coffee_25_50_percent, shadowOf(((ImageView) activity
                .findViewById(R.id.iv_bonus_progress_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.get_coin_bold), text(activity, R.id.btn_coin_request));

        click(activity, R.id.btn_coin_request);
        assertEquals("Connect to the Wi-Fi of Bean There to send a request", ShadowToast.getTextOfLatestToast());
        assertNull(bonusDialog(activity));

        joinShopWifi(activity);
        click(activity, R.id.btn_coin_request);
        BonusDialog dialog = bonusDialog(activity);
        // Three coins buy no coffee: only the coin page.
        assertEquals(1, pager(dialog).getAdapter().getCount());
        waitUntil("the coin page is shown", () -> dialogView(dialog, R.id.btn_bonus_plus) != null);
        click(dialogView(dialog, R.id.btn_bonus_plus));
        click(dialogView(dialog, R.id.btn_bonus_plus));
        assertEquals("3", ((TextView) dialogView(dialog, R.id.tv_bonus_count)).getText().toString());
        click(dialogView(dialog, R.id.btn_bonus_request));

        waitUntil("the request is sent", () -> activity.getString(R.string.request_send_success)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(bonusDialog(activity));
        assertTrue(server.getNotifications("detail-vera").toString().contains("You asked for 3 coins."));
    }

    @Test
    public void freeCoffeeIsOfferedWithEnoughCoinsAndSpendsThem() throws Exception {
        signUp("detail-rita", "Rita");
        server.setCoins("detail-rita", 10);
        DetailActivity activity = open();
        assertEquals("10/10", text(activity, R.id.tv_progress));
        assertEquals(activity.getString(R.string.get_coffee_bold), text(activity, R.id.btn_coin_request));

        joinShopWifi(activity);
        click(activity, R.id.btn_coin_request);
        BonusDialog dialog = bonusDialog(activity);
        ViewPager pager = pager(dialog);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        waitUntil("the free coffee page is shown", () -> dialogView(dialog, R.id.btn_free_request) != null);
        click(dialogView(dialog, R.id.btn_free_request));

        waitUntil("the coins are spent", () -> "0/10".equals(text(activity, R.id.tv_progress)));
        assertEquals(activity.getString(R.string.request_send_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getCoins("detail-rita"));
    }

    @Test
    public void shopAdminSeesAdminIconThatOpensShopAdmin() throws Exception {
        signUp("admin-bean-there", "Adam");
        DetailActivity activity = open();
        assertVisibility(activity, View.VISIBLE, R.id.iv_toolbar_right_icon);

        // An admin gets no coins from the own shop, even on its Wi-Fi.
        joinShopWifi(activity);
        click(activity, R.id.btn_coin_request);
        assertEquals(activity.getString(R.string.err_admin_get_coin_in_own_caffee), ShadowToast.getTextOfLatestToast());
        assertNull(bonusDialog(activity));

        click(activity, R.id.btn_admin);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void signUp(String uid, String name) {
        DataComponent data = ((CoffeeCoinApp) RuntimeEnvironment.getApplication()).getDataComponent();
        new UserAuthUseCase(data.getUserAuthRepository(), data.getServerAuthRepository(),
                data.getUserDataRepository())
                .signUp(new User.Builder().setUid(uid).setFullName(name).build())
                .blockingGet();
    }

    /** Opens Bean There from the list and waits until both the shop and the user have loaded. */
    private static DetailActivity open() throws Exception {
        Intent intent = DetailActivity.buildLaunchIntent(RuntimeEnvironment.getApplication(), BEAN_THERE, "List");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitUntil("the shop and the user are shown", () -> "Bean There".equals(text(activity, R.id.tv_coffee_shop_name))
                && !text(activity, R.id.tv_progress).isEmpty());
        return activity;
    }

    /** What WifiService broadcasts once the user is on the shop's network. */
    private static void joinShopWifi(Activity activity) {
        activity.sendBroadcast(new Intent(Constants.ACTION_COFFEE_SHOP_ID)
                .putExtra(Constants.EXTRA_COFFEE_SHOP_ID, BEAN_THERE)
                .setPackage(activity.getPackageName()));
        idle();
    }

    private static BonusDialog bonusDialog(DetailActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BonusDialog) {
                return (BonusDialog) fragment;
            }
        }
        return null;
    }

    private static ViewPager pager(BonusDialog dialog) {
        return dialog.getDialog().findViewById(R.id.vp_bonus_dialog);
    }

    private static View dialogView(BonusDialog dialog, int id) {
        ViewPager pager = pager(dialog);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i).findViewById(id);
            if (child != null && child.isShown()) {
                return child;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertVisibility(Activity activity, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(activity.getResources().getResourceEntryName(id), visibility,
                    activity.findViewById(id).getVisibility());
        }
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Idles after the click, so that ButterKnife's debouncing lets the next click through. */
    private static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main loop until the condition holds, for at most 10 s. */
    private static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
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
}
