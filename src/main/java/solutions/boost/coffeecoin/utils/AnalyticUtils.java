/*
 * Sends Google Analytics hits for social clicks, sign-in, shop detail opens, coin requests, admin
 * decisions and screen opens. Each method logs its inputs, usually sets a screen name on the
 * shared tracker, then sends one hit. Event hits are built from a category, action, label and
 * value. The tracker is taken from the application when each instance is created. A screen name
 * set on it stays for later hits, so a method that sets none reports under whatever screen was set
 * last.
 */
package solutions.boost.coffeecoin.utils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

import solutions.boost.coffeecoin.CoffeeCoinApp;

import timber.log.Timber;

public class AnalyticUtils {

    /**
     * Read once per instance; if the application returns null, every send method throws a
     * NullPointerException.
     */
    private Tracker tracker = CoffeeCoinApp.getDefaultTracker();

    @Inject
    public AnalyticUtils() {
    }

    //Type
    public static final String LIST = "List";
    public static final String MAP = "Map";
    public static final String NOTIFICATION = "Notification";
    public static final String SHORTCUT = "Shortcut";

    /**
     * Coin type names matching the "GoldCoin or CoffeeCoin" action that sendCoinRequest expects.
     */
    public static final String COFFEE_COIN = "CoffeeCoin";
    public static final String GOLD_COIN = "GoldCoin";

    //social
    public static final String GPLUS = "GPlus";
    public static final String TWITTER = "Twitter";
    public static final String PINTEREST = "Pinterest";
    public static final String INSTAGRAM = "Instagram";
    public static final String FACEBOOK = "Facebook";

    //login
    public static final String LOG_IN = "log_in";
    public static final String SIGN_UP = "sign_up";
    public static final String LOG_OUT = "log_out";

    //request status
    public static final String REQUEST_ACCEPTED = "accepted";
    public static final String REQUEST_DECLINED = "declined";

    //params
    public static final String DETAIL_OPEN_FROM = "type";

    //GA Events
    public void sendSocialAnalytics(String shopId, String from){
        // A value of 1 makes each click add one to the event's value total.
        Timber.d("sendSocialAnalytics: social = " + from);
        tracker.setScreenName("DetailActivity");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Socials_click")
                .setAction(from)
                .setLabel(shopId)
                .setValue(1)
                .build());
    }

    public void sendAuthorizationAnalytics(String state, String type){
        Timber.d("sendAuthorizationAnalytics: ACTION = " + state + ", TYPE = " + type);
        tracker.setScreenName("AuthActivity");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Authorization")
                .setAction(state)
                .setLabel(type)
                .setValue(1)
                .build());
    }

    public void sendShopDetailOpenAnalytics(String shopId, String from){
        Timber.d("sendShopDetailOpenAnalytics: shopId = " + shopId + ", open from = " + from);
        // The source goes in the action and the shop ID in the label, so reports group opens by
        // where they came from.
        tracker.setScreenName("DetailActivity");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Shop_detail_open")
                .setAction(from)
                .setLabel(shopId)
                .setValue(1)
                .build());
    }

    public void sendUserInShopAnalytics(String shopId){
        Timber.d("sendUserInShopAnalytics: shopId = " + shopId);
        // No screen name is set here, so this event carries whatever screen name an earlier call
        // left on the tracker; it also has no label.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("User_in_shop")
                .setAction(shopId)
                .setValue(1).build());
    }

    public void sendCoinRequest(String shopId, String coinType, int count) {
        Timber.d("sendCoinRequest: shopId = " + shopId + ", type = " + coinType + ", count = " + count);
        tracker.setScreenName("DetailActivity");
        // The value carries the requested count instead of 1. For example, a request for 3 coins
        // adds 3 to the event's value total.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("CoffeeCoin_request")
                .setAction(coinType)    //GoldCoin or CoffeeCoin
                .setLabel(shopId)
                .setValue(count).build());
    }

    public void sendCoffeeCoinAdminRequestAction(String shopId, String action){
        Timber.d("sendCoffeeCoinAdminRequestAction: shopId = " + shopId + " ,status = " + action);
        tracker.setScreenName("AdminActivity");
        // Unlike most events here, the shop ID is the action and the action argument becomes the
        // label.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("CoffeeCoin_admin_request")
                .setAction(shopId)
                .setLabel(action)
                .setValue(1).build());
    }

    public void sendGoldCoinAdminRequestAction(String shopId, String action){
        Timber.d("sendGoldCoinAdminRequestAction: shopId = " + shopId + " ,status = " + action);
        // Same layout as the CoffeeCoin admin event, differing only in category.
        tracker.setScreenName("AdminActivity");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("GoldCoin_admin_request")
                .setAction(shopId)
                .setLabel(action)
                .setValue(1).build());
    }

    //GA Screen Open Times
    public void sendScreenOpenAnalytics(String screenName){
        Timber.d("sendScreenOpenAnalytics: screen = " + screenName);
        tracker.setScreenName(screenName);
        // A screen-view hit rather than an event, recorded under the name just set.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void sendReceivedRequest(String shopId, String coinType, String from){
        Timber.d("sendReceivedRequest: shopId = " + shopId + " ,type = " + coinType + ", from = " + from);
        tracker.setScreenName("AdminActivity");
        // The from argument appears only in the log line; the hit carries just the coin type and
        // shop ID.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Received_request")
                .setAction(coinType)
                .setLabel(shopId)
                .setValue(1).build());
    }

}
