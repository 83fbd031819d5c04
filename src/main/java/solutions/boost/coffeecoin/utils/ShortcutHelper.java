/*
 * Publishes one dynamic launcher shortcut on API 25 and up, either a coin request for a given shop
 * or the map. setDynamicShortcuts replaces the whole dynamic set, so each method removes what the
 * other published and only one shortcut is present at a time. Below API 25 both methods do
 * nothing.
 */
package solutions.boost.coffeecoin.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.Collections;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;

import timber.log.Timber;

public class ShortcutHelper {


    /**
     *  Utilize adding shortcuts in API >= 25
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static void addRequestShortcuts(Context context, String itemUid) {

        Timber.d("addRequestShortcuts: ");

        // @TargetApi only silences lint; this runtime check is what keeps ShortcutManager off
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

            // A null manager means no shortcut is set.
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {

                shortcutManager.setDynamicShortcuts(Collections.singletonList(
                        buildGetBonusesShortcut(context, itemUid)));
            }
        }
    }


    /**
     * Building GetBonous shortcut via the builder
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private static ShortcutInfo buildGetBonusesShortcut(Context context, String itemUid) {

        Timber.d("getCoinRequestShortcut: ");

        Intent intent = DetailActivity.buildLaunchIntent(context, itemUid, DetailActivity.ACTION_COIN_REQUEST);
        // ShortcutInfo needs an intent with an action, so a fixed action string replaces the
        // launch intent's own.
        intent.setAction("DOES_IT_MATTER?");

        // The fixed ID "id_get_bonuses" means a call with another itemUid updates this shortcut
        // rather than adding a second one.
        return new ShortcutInfo.Builder(context, "id_get_bonuses")
                .setShortLabel(context.getString(R.string.shortcut_get_bonuses))
                .setLongLabel(context.getString(R.string.shortcut_get_bonuses_long))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_get_coin))
                .setIntent(intent)
                .build();
    }


    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static void addMapShortcut(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

            final Intent launchIntent = MainActivity.buildLaunchIntentForMap(context);
            launchIntent.setAction("DOES_IT_MATTER?");

            final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            ShortcutInfo mapShortcut = new ShortcutInfo.Builder(context, "id_map")
                    .setShortLabel(context.getString(R.string.shortcut_map_short_label))
                    .setLongLabel(context.getString(R.string.shortcut_map_long_label))
                    .setIcon(Icon.createWithResource(context, R.drawable.map_shortcut_icon))
                    .setIntent(launchIntent)
                    .build();

            if (shortcutManager != null) {
                shortcutManager.setDynamicShortcuts(Collections.singletonList(mapShortcut));
            }
        }
    }
}
