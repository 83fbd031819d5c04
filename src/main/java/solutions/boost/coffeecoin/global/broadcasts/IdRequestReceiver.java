package solutions.boost.coffeecoin.global.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.utils.Constants;

import timber.log.Timber;

/**
 * Answers WifiService's ACTION_ID_REQUEST with the id its socket opens with: the user's server
 * token, which the socket's token parameter names the user by.
 */
public class IdRequestReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceive: " + intent.getAction());
        Intent reply = new Intent(Constants.ACTION_ID);
        reply.putExtra(Constants.EXTRA_KEY_ID, CoffeeCoinApp.getInstance().getUserToken());
        // Limits the reply to this app's own receivers, so the token goes to no other app.
        reply.setPackage(context.getPackageName());
        context.sendBroadcast(reply);
    }
}
