/*
 * Formats values for display and derives data: visit times, distance text, android.resource URIs,
 * shop lists sorted by distance, and the coffee-progress drawable for a coin count. The methods
 * are static and share no state. getFormattedDate takes its date locale from
 * StringHelper.getLocale, and getSortedShopWithDistList fills each shop's distance before sorting.
 */
package solutions.boost.coffeecoin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.domain.model.User;

import timber.log.Timber;

/**
 * Utilities used for calculating some values or getting and processing data
 */
public class Utils {

    public static String getLastVisitedText(Context context, long dateTime) {

        // A dateTime of 0 means never visited and gets that text instead of a date.
        return dateTime == 0 ? context.getString(R.string.not_visited_yet) : getFormattedDate(context, dateTime);
    }

    public static String getFormattedDate(Context context, long dateTime) {

        String ago;

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm", StringHelper.getLocale());

        Date dateAdded  = new Date(dateTime);
        long diff = System.currentTimeMillis() - dateTime;

        // Picks the text by elapsed time: 24 hours or more shows the date as "dd MMM HH:mm", 60
        // minutes or more shows hours and leftover minutes, and less shows minutes, or righ_now
        // when under a minute or when dateTime is in the future and diff is negative.
        if (TimeUnit.MILLISECONDS.toHours(diff) >= 24) {

            String formattedDate = sdf.format(dateAdded);
            ago = capitalizeAfterSpace(formattedDate);

        } else if (TimeUnit.MILLISECONDS.toMinutes(diff) >= 60) {

            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            // A diff of 135 minutes gives hours 2 and remainder 15, so hour_min_ago gets 2 and 15;
            // at exactly 120 minutes the remainder is 0 and hour_ago is used.
            long remainder = TimeUnit.MILLISECONDS.toMinutes(diff) - (hours * 60);
            ago = (remainder != 0) ? String.format(context.getString(R.string.hour_min_ago), hours, remainder) : String.format(context
                    .getString(R.string.hour_ago), hours);
        } else {
            ago = TimeUnit.MILLISECONDS.toMinutes(diff) > 0 ? String.format(context.getString(R.string.minut_ago), TimeUnit.MILLISECONDS.toMinutes(diff)) : context.getString(R.string.righ_now);
        }

        return ago;
    }

    private static String capitalizeAfterSpace(String s) {
        // Upper-cases the character after the first space, the month's first letter in this
        // pattern; String.replace swaps every occurrence of that character, and with no space the
        // index -1 picks the first character.
        int spaceCharIndex = s.indexOf(" ");
        char charToUpperCase = s.charAt(spaceCharIndex + 1);
        return s.replace(charToUpperCase, Character.toUpperCase(charToUpperCase));
    }

    /**
     * Distance text in kilometers from 1000 m on, otherwise in meters
     */
    public static String getDistanceText(float distanceToCoffeeHouse, Resources resources) {
        String km = resources.getString(R.string.km_dimension);
        String m = resources.getString(R.string.m_dimension);

        String distanceText;
        if (distanceToCoffeeHouse >= 1000) {
            // A remainder under 100 m drops the decimal, so 1050 gives "1" km and 1400 gives "1.4"
            // km; Locale.ROOT keeps a dot as separator, and a value such as 999.6 prints as "1000"
            // m.
            if (distanceToCoffeeHouse % 1000 < 100) {

                distanceText = String.format(Locale.ROOT, "%.0f", distanceToCoffeeHouse / 1000) + km;
            } else {

                distanceText = String.format(Locale.ROOT, "%.1f", distanceToCoffeeHouse / 1000) + km;
            }
        } else {

            distanceText = String.format(Locale.ROOT, "%.0f", distanceToCoffeeHouse) + m;
        }

        return distanceText;
    }


    /**
     * Converting resource id to an android.resource uri
     */
    public static Uri resourceIdToUri(String packageName, int resourceId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + '/' + resourceId);
    }


    /**
     * Sorting in ascending order coffeeHouse by distance to current user Location
     *
     * @param shopList
     * @param currLocation
     * @return sorted coffeeshop list by distance from current user's location
     */
    public static List<CoffeeShop> getSortedShopWithDistList(List<CoffeeShop> shopList, Location currLocation) {

        // Sets each shop's distance in whole meters, then sorts the given list in place by
        // CoffeeShop's own ordering and returns that same list, so the caller's list and shops are
        // changed.
        for (CoffeeShop coffeeShop : shopList) {

            Timber.d("getSortedShopWithDistList: shopList = "+coffeeShop.toString());
            // getLngLat holds longitude at index 0 and latitude at index 1, so they are swapped
            // into LatLng's latitude, longitude order.
            coffeeShop.setDistance(computeDistance(new LatLng(coffeeShop.getLngLat().get(1), coffeeShop.getLngLat().get(0)), currLocation));
        }

        // Sorting in ascending order by distance to current user Location
        Collections.sort(shopList);

        return shopList;
    }

    private static int computeDistance(LatLng latLng, Location startPoint) {
        Location endPoint = new Location("locationFrom");
        endPoint.setLatitude(latLng.latitude);
        endPoint.setLongitude(latLng.longitude);

        // distanceTo gives meters as a float, truncated here, so 152.9 m becomes 152.
        return (int) endPoint.distanceTo(startPoint);
    }

    public static int getPercentDrawable(int coins, int exchangePrice) {

        int percentDrawable;
        int percent;

        // A zero price would divide by zero, so it is logged and shown as the empty cup.
        if(exchangePrice == 0) {
            Timber.e(new IllegalArgumentException("exchangeAt == 0"), "getPercentDrawable:");
            percentDrawable = R.drawable.ic_coffee_00_percent;
        }
        else {
            // Integer division truncates. Bands are 0, 1 to 24, 25 to 49, 50 to 74 and 75 to 99;
            // any other value, 100 and above or negative, gives ic_free_coffee.
            percent = (coins * Constants.TO_PERCENT) / exchangePrice;
            Timber.d("getPercentDrawable: %d", percent);

            if (percent == 0) {
                percentDrawable = R.drawable.ic_coffee_00_percent;
            } else if (percent >= 1 && percent < 25) {
                percentDrawable = R.drawable.ic_coffee_01_25_percent;
            } else if (percent >= 25 && percent < 50) {
                percentDrawable = R.drawable.ic_coffee_25_50_percent;

            } else if (percent >= 50 && percent < 75) {
                percentDrawable = R.drawable.ic_coffee_50_75_percent;

            } else if (percent >= 75 && percent < 100) {
                percentDrawable = R.drawable.ic_coffee_75_100_percent;

            } else percentDrawable = R.drawable.ic_free_coffee;
        }
        return percentDrawable;
    }


    public static int getPercentDrawable(User user) {
        return getPercentDrawable(user.getCoins(), user.getCoinsToExchange());
    }
}
