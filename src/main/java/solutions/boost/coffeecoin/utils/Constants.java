/*
 * Shared constants: broadcast action names, intent and bundle keys, notification IDs and a factor
 * of 100.
 */
package solutions.boost.coffeecoin.utils;

public class Constants {

    public static final int TO_PERCENT = 100;

    //ACTIONS
    public static final String ACTION_BONUS_BROADCAST = "solutions.boost.coffeecoin.data.push.bonusBroadcast";
    /**
     * Unlike the two broadcast actions around it, this one has no data.push segment. Senders and
     * receivers must use the exact same string.
     */
    public static final String ACTION_NEW_REQUEST_BROADCAST = "solutions.boost.coffeecoin.requests";
    public static final String ACTION_INVITE_BROADCAST = "solutions.boost.coffeecoin.data.push.inviteBroadcast";

    /**
     * These values are bare key names without a package prefix; sender and receiver must read them
     * through the same constant.
     */
    public static final String ACTION_ID = "ACTION_ID";
    public static final String ACTION_COFFEE_SHOP_ID = "ACTION_COFFEE_SHOP_ID";
    public static final String ACTION_SHOW_NOTIFICATION = "ACTION_SHOW_NOTIFICATION";
    public static final String ACTION_REQUEST_COFFEE_SHOP_ID = "ACTION_REQUEST_COFFEE_SHOP_ID";
    public static final String ACTION_CONNECT_NETWORK = "ACTION_CONNECT_NETWORK";
    public static final String ACTION_ID_REQUEST = "ACTION_ID_REQUEST";
    public static final String ACTION_SHOW_AVAILABLE_WIFI = "solutions.boost.coffeecoin.ACTION_SHOW_AVAILABLE_WIFI";
    public static final String ACTION_NOTIFICATION_HISTORY = "ACTION_NOTIFICATION_HISTORY";
    public static final String ACTION_LOG_OUT = "ACTION_LOG_OUT";

    //EXTRAS
    public static final String EXTRA_KEY_ID = "EXTRA_ID";
    /**
     * EXTRA_KEY_ID holds "EXTRA_ID" rather than its own name, and EXTRA_PUSH_MODEL holds
     * "PUSH_MODEL".
     */
    public static final String EXTRA_COFFEE_SHOP_ID = "EXTRA_COFFEE_SHOP_ID";
    public static final String EXTRA_SELECTED_NETWORK = "EXTRA_SELECTED_NETWORK";
    public static final String EXTRA_NETWORKS = "EXTRA_NETWORKS";
    public static final String EXTRA_SCAN_NETWORKS = "EXTRA_SCAN_NETWORKS";
    public static final String EXTRA_PUSH_MODEL = "PUSH_MODEL";

    //NOTIFICATION ID
    public static final int NOTIFICATION_ID_FM = 33;
    /**
     * The two IDs differ, so Android keeps them as separate notifications. Posting again with an
     * ID already in use replaces that notification.
     */
    public static final int NOTIFICATION_ID_WIFI_FOREGROUND = 3;
}
