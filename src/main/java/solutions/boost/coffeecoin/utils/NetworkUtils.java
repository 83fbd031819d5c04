/*
 * Builds the app's wifi notifications and checks whether the device is online. The instance
 * methods return a Notification for several available networks, a visited coffee shop or a
 * background task, and leave posting it to the caller. A shop visit is also reported to an
 * AnalyticUtils that the instance creates on first use. The static isOnline needs both an active
 * network and a successful one-packet ping run through ShellUtils.
 */
package solutions.boost.coffeecoin.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.data.db.RemoteNetwork;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;

import timber.log.Timber;

public class NetworkUtils {

    private final Context context;

    /**
     * Created on the first tracked visit and reused after that.
     */
    private AnalyticUtils analytics;


    public NetworkUtils(Context context) {
        this.context = context;
    }


    /**
     * Creates notification listing multiple available wifi networks
     *
     * @param networkList - available networks
     */
    public Notification showMultipleWifiAvailableNotification(List<RemoteNetwork> networkList) {

        // Only the BSSIDs are logged; the notification text lists SSIDs.
        Timber.d("showMultipleWifiAvailableNotification: " + Arrays.toString(extractBssids(networkList)));

        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        StringBuilder builder = new StringBuilder();

        builder.append(context.getString(R.string.multiple_network_notification_content_text));

        // Joins the SSIDs after the prefix text, the first after a space and the rest after a
        // comma, so networks "A" and "B" give "<prefix> A, B"; an empty list leaves only the
        // prefix.
        for (int i = 0; i < networkList.size(); i++) {

            builder.append(i == 0 ? " " : ", ");
            builder.append(networkList.get(i).getSSID());
        }

        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_bean)
                .setContentTitle(context.getString(R.string.multiple_network_notification_content_title))
                .setContentText(builder.toString())
                .setSound(null)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
    }

    private String[] extractBssids(List<RemoteNetwork> networks) {

        List<String> bssidList = new ArrayList<>();

        for (RemoteNetwork network : networks) {
            bssidList.add(network.getBssid());
        }

        return bssidList.toArray(new String[0]);
    }


    /**
     * @param network - network connected to
     */
    public Notification showCoffeeShopVisitedNotification(RemoteNetwork network) {

        // The visit goes to analytics before the notification is built, so each call records a
        // visit even if the caller never posts the result.
        trackShopVisit(network.getCoffeeShopUid());

        return buildWifiConnectedNotification(network);
    }


    private Notification buildWifiConnectedNotification(RemoteNetwork network) {

        Intent launchintent = DetailActivity.buildLaunchIntent(context, network.getCoffeeShopUid());
        // Adding DetailActivity's declared parents under it makes back navigation from the opened
        // detail screen go to the parent screen instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(DetailActivity.class);
        stackBuilder.addNextIntent(launchintent);

        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Ongoing and not auto-cancelled, so it stays until code removes it.
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_bean)
                .setContentTitle("Connected wifi: " + network.getSSID())
                .setContentText(network.getWelcomeMessage())
                .setContentIntent(pendingIntent)
                .setSound(null)
                .setOngoing(true)
                .setAutoCancel(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .build();
    }


    /**
     * Make permanent background notification
     */
    public Notification createTempProcessingNotification(String title) {

        Intent intent = new Intent();
        // The content intent wraps an empty Intent, and the title doubles as the content text.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_bean)
                .setContentTitle(title)
                .setContentText(title)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setSound(null)
                .setAutoCancel(false).build();
    }


    private void trackShopVisit(String coffeeshopUid) {

        if (analytics == null) {
            analytics = new AnalyticUtils();
        }

        analytics.sendUserInShopAnalytics(coffeeshopUid);
    }


    /**
     * Checks if phone is connected to Internet
     *
     * @param context - Context
     */
    public static boolean isOnline(Context context) {

        // Stays null when no ConnectivityManager is returned, which makes the result false.
        NetworkInfo netInfo = null;

        final ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        // The ping runs only when a network is connected or connecting, since && stops at the
        // first false; it starts a shell and waits for it to exit, so the call blocks its thread.
        return netInfo != null && netInfo.isConnectedOrConnecting() && isReachableByPing();
    }


    /**
     * Checks reachability using ping
     */
    private static boolean isReachableByPing() {

        // The system property coffeecoin.pingHost overrides the host; otherwise the default
        // address gets one ping.
        String server = System.getProperty("coffeecoin.pingHost", "8.8.8.8");
        String command = String.format("ping -c 1 %s", server);
        ShellUtils.CommandResult result = ShellUtils.execCommand(command);
        // Exit code 0 means the host answered; -1 means the shell could not be run or failed
        // before exiting.
        boolean isReachable = result.result == 0;

        if (result.errorMessage != null) {
            Timber.d("notAvailableByPing() called" + result.errorMessage);
        }
        if (result.successMessage != null) {
            Timber.d("isAvailableByPing() called" + result.successMessage);
        }

        return isReachable;
    }


}
