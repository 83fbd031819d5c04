/*
 * Turns each incoming Firebase data message into a PushModel and reacts to it only when a Firebase
 * user is signed in. Parsing goes through PushDeserializer, then the message type picks one
 * branch: in-app broadcasts, a status-bar notification, or both. Broadcasts are limited to this
 * app's package. Notifications open a target screen above a parent back stack. The history
 * broadcast is decided separately from the type branch, by the push key alone. Dependencies and
 * the NotificationManager are set up at the start of every message, so showNotification depends on
 * onMessageReceived having run first.
 */
package solutions.boost.coffeecoin.data.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import javax.inject.Inject;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.data.push.model.PushModel;
import solutions.boost.coffeecoin.domain.model.AppNotification;
import solutions.boost.coffeecoin.domain.model.PushTransferModel;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;
import solutions.boost.coffeecoin.utils.Constants;

import timber.log.Timber;

public class FMessagingService extends FirebaseMessagingService {

    /**
     * Used only to turn the raw data map into JSON text; the typed parse uses a separate Gson
     * built in parseModel.
     */
    private Gson gson;
    /**
     * Set at the start of each onMessageReceived call and read by showNotification, so it is null
     * until the first message arrives.
     */
    private NotificationManager notificationManager;
    /**
     * Filled by the inject call in onMessageReceived, not at construction; showNotification reads
     * it to check whether the user allows notifications.
     */
    @Inject
    UtilsRepository utilsRepository;


    public FMessagingService() {
        gson = new Gson();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Injection must come before any branch below, because showNotification dereferences
        // utilsRepository.
        CoffeeCoinApp.getInstance().getDataComponent().inject(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Messages for a signed-out device are dropped before parsing, so they produce no
        // broadcast, notification or history refresh.
        if (currentUser == null) {
            Timber.e("Not registered user received push notification");
            return;
        }

        PushModel pushModel = parseModel(remoteMessage.getData());
        Timber.d("onMessageReceived: PUSH = " + pushModel);


        // Only the first matching type is handled. A friend-registered push refreshes invites,
        // then opens settings on the invited-friends fragment with MainActivity as the back-stack
        // parent.
        if (pushModel.typeFriendRegistered()) {
            sendInviteBroadcast();
            showNotification(pushModel, SettingsActivity.buildLaunchIntentWithFragmentTag(getApplicationContext(), SettingsActivity.TAG_INVITED_FRIENDS), MainActivity.class);
        } else if (pushModel.typeAdminRequest()) {
            showNotification(pushModel, SettingsActivity.buildLaunchIntentWithFragmentTag(getApplicationContext(), SettingsActivity.TAG_ADMIN_PANEL), MainActivity.class);
        } else if (pushModel.typeCoinConfirmed()) {
            sendBonusBroadcast(pushModel);
            showNotification(pushModel, MainActivity.buildLaunchIntent(this), MainActivity.class);
        } else if (pushModel.typeCoinRequestCallback()) { // free request answered or coin request rejected
            sendBonusBroadcast(pushModel);
            showNotification(pushModel, DetailActivity.buildLaunchIntent(this, pushModel.getCoffeeHouse().getId(), "Notification"), DetailActivity.class);
        } else if (pushModel.typeCoinRequest()) {
            sendCoinRequestBroadcast(pushModel);
        }

        // Runs after the type branch whatever it was; a key listed in AppNotification.keyList
        // triggers a history refresh even if no type matched.
        if (AppNotification.keyList.contains(pushModel.getKey())) {
            sendNotifHistoryBroadcast();
        }
    }


    /**
     * Parse map to {@link PushModel} via Gson
     *
     * @param map - remote message
     * @return - PushModel result
     */
    private PushModel parseModel(Map<String, String> map) {
        // Firebase data values are all strings, so nested objects arrive as JSON text inside
        // string fields, for example {"bonusRequest":"{\"count\":2}"}. PushDeserializer parses
        // those strings a second time.
        String jsonString = gson.toJson(map);

        PushDeserializer deserializer = new PushDeserializer();
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(PushModel.class, deserializer);
        // A new Gson with the custom deserializer is built on every call, so PushModel parsing
        // always goes through PushDeserializer rather than Gson's reflection.
        Gson customGson = builder.create();
        PushModel result = customGson.fromJson(jsonString, PushModel.class);
        Timber.d("onMessageReceived: push with deserializer: " + result);
        return result;
    }

    private void sendInviteBroadcast() {
        Timber.d("sendInviteBroadcast: ");
        // Carries no extras; receivers only learn that the invite list changed.
        Intent intent = new Intent(Constants.ACTION_INVITE_BROADCAST);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void sendBonusBroadcast(PushModel pushModel) {
        Intent intent = new Intent(Constants.ACTION_BONUS_BROADCAST);
        // Packs key, bonus count, bonus type and coffee house id into a PushTransferModel, so the
        // push must contain both bonusRequest and coffeeHouseID.
        intent.putExtra(Constants.EXTRA_PUSH_MODEL, new PushTransferModel(pushModel.getKey(), pushModel.getBonusRequest().getCount(), pushModel.getBonusRequest().getType(), pushModel.getCoffeeHouse().getId()));
        Timber.d("sendBonusBroadcast: pushID=" + pushModel.getBonusRequest().getId());
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void sendNotifHistoryBroadcast() {
        // The broadcast has no extras; it only signals that the notification history changed.
        Intent intent = new Intent(Constants.ACTION_NOTIFICATION_HISTORY);
        Timber.d("sendNotifHistoryBroadcast: ");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Posts nothing when the user has turned notifications off. Otherwise resultIntent opens on
     * top of activityClass's declared parent stack.
     */
    private void showNotification(PushModel pushModel, Intent resultIntent, Class activityClass) {

        if(!utilsRepository.isNotificationEnabled()) {
            Timber.d("onMessageReceived: but notification is disabled");
            return;
        }

        // BigTextStyle shows the full body when the notification is expanded, DEFAULT_ALL uses the
        // system sound, vibration and lights, and auto-cancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_bean)
                .setContentTitle(pushModel.getTitle())
                .setContentText(pushModel.getBody())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushModel.getBody()))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        if (resultIntent != null) {
            // The stack builder object will contain an artificial back stack for the started Activity.
            // This ensures that navigating backward from the Activity leads out your application to the Home screen.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

            // Adds the back stack
            stackBuilder.addParentStack(activityClass);
            // Adds the Intent to the top of the stack
            stackBuilder.addNextIntent(resultIntent);

            // Gets a PendingIntent containing the entire back stack
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            9,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            // Request code 9 with FLAG_UPDATE_CURRENT means a later push to the same screen reuses
            // this PendingIntent and overwrites its extras instead of adding another.
            builder.setContentIntent(resultPendingIntent);

        } else {
            // Creates an Intent for the Activity
            Intent intent = new Intent();
            // Creates the PendingIntent
            PendingIntent notifyIntent =
                    PendingIntent.getActivity(
                            getApplicationContext(),
                            9,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            // With no result intent, the tap target is an empty Intent that names no activity.
            builder.setContentIntent(notifyIntent);
        }
        // The fixed id makes each new notification replace the one still showing instead of
        // stacking.
        notificationManager.notify(Constants.NOTIFICATION_ID_FM, builder.build());
    }


    private void sendCoinRequestBroadcast(PushModel pushModel) {
        Intent intent = new Intent(Constants.ACTION_NEW_REQUEST_BROADCAST);

        // Converts the push sender into a User carrying avatar URL, full name and uuid.
        User senderUser = new User();
        senderUser.setAvatarUrl(pushModel.getSender().getAvatarUrl());
        senderUser.setFullName(pushModel.getSender().getName());
        senderUser.setUuid(pushModel.getSender().getId());

        // The request is stamped with the device's clock at receipt, and the third argument is an
        // empty string.
        RequestModel requestModel = new RequestModel(pushModel.getCoffeeHouse().getId(), pushModel.getBonusRequest().getType(), "", pushModel.getBonusRequest().getCount(),
                System.currentTimeMillis(), senderUser, pushModel.getBonusRequest().getId());
        // The extra key is the simple class name "RequestModel", so receivers must read it with
        // that same key.
        intent.putExtra(RequestModel.class.getSimpleName(), requestModel);
        // Only this app's receivers get the sender and the request.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);


        // The notification opens AdminActivity with the same RequestModel that was broadcast.
        showNotification(pushModel, AdminActivity.buildLaunchIntentForNotif(this, requestModel), AdminActivity.class);
    }
}
