package solutions.boost.coffeecoin.presentation.details.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import solutions.boost.coffeecoin.presentation.common.view.BaseActivity;
import solutions.boost.coffeecoin.utils.Constants;

import timber.log.Timber;

/**
 * Learns which coffee shop's Wi-Fi the user is on: while started it listens for the shop id that
 * WifiService broadcasts, asks the service for the current one, and hands each id to
 * onDataReceived.
 */
public abstract class MessengerWifiActivity extends BaseActivity {

    /**
     * Only the shop-id action is handled. If the extra is missing, getStringExtra returns null and
     * onDataReceived gets null.
     */
    private final BroadcastReceiver coffeeShopIdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constants.ACTION_COFFEE_SHOP_ID.equals(intent.getAction())) {
                onDataReceived(intent.getStringExtra(Constants.EXTRA_COFFEE_SHOP_ID));
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(Constants.ACTION_COFFEE_SHOP_ID);
        // From Android 13 the export flag is passed; not exported means broadcasts from other apps
        // never reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(coffeeShopIdReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(coffeeShopIdReceiver, filter);
        }
        // The request is sent only after registering, so a reply the service sends at once is not
        // missed.
        requestCoffeeShopId();
    }

    /**
     * WifiService answers only while the user is in a shop; otherwise nothing arrives.
     */
    private void requestCoffeeShopId() {
        Timber.d("requestCoffeeShopId");
        Intent request = new Intent(Constants.ACTION_REQUEST_COFFEE_SHOP_ID);
        // setPackage limits delivery to this app's own receivers.
        request.setPackage(getPackageName());
        sendBroadcast(request);
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(coffeeShopIdReceiver);
        super.onStop();
    }

    /**
     * Receives the id of the shop whose Wi-Fi the user is connected to.
     */
    protected abstract void onDataReceived(String key);
}
