/*
 * Builds a mailto Intent whose subject and body depend on the topic, with app version, device name
 * and OS version appended to the body. Static helpers strip double quotes and map a language code
 * to the server header or the app Locale. The email methods use the Context given to the
 * constructor; the static ones need none.
 */
package solutions.boost.coffeecoin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Locale;

import solutions.boost.coffeecoin.R;

import timber.log.Timber;

public class StringHelper {

    private Context context;

    public StringHelper(Context context){

        this.context = context;
}

    public Intent getEmailIntent(String emailTopic){

        final int subjectRes;
        final int bodyRes;

        // Only the FEEDBACK topic picks the feedback texts; any other value, null included, picks
        // the alert texts.
        if(TextUtils.equals(emailTopic, FEEDBACK)) {

            subjectRes = R.string.email_subject;
            bodyRes = R.string.feedback_email_body;
        }

        else {

            subjectRes = R.string.alert_email_subject;
            bodyRes = R.string.alert_email_body;
        }

        Resources resources = context.getResources();
        String feedbackBody = buildEmailBody(bodyRes);

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, with recipient,
        // subject and body passed as extras.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {resources.getString(R.string.company_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(subjectRes));
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedbackBody);

        return emailIntent;
    }

    public static final String FEEDBACK = "FEEDBACK";


    private String buildEmailBody(int bodyRes){

        // Stays empty if the package lookup fails, so the version label then has nothing after it;
        // on success it becomes " <versionName>(<versionCode>)".
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionName;
            appVersion = " " + appVersion + "(" + context.getPackageManager()
                    .getPackageInfo( context.getPackageName(), 0 ).versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getMessage());
        }

        Resources resources = context.getResources();
        String osVersion = " " + Build.VERSION.RELEASE;
        String deviceName = " " + getDeviceName();

        // The body text comes first, then app version, device and OS version lines, each a label
        // and value, separated by newlines with none at the end.
        StringBuilder result = new StringBuilder(resources.getString(bodyRes));
        result
                .append(resources.getString(R.string.coffecoin_android_version))
                .append(appVersion).append("\n")
                .append(resources.getString(R.string.device))
                .append(deviceName).append("\n")
                .append(resources.getString(R.string.os_version))
                .append(osVersion);

        return result.toString();
    }


    private String getDeviceName() {

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Avoids doubled names when the model already starts with the manufacturer, for example
        // "Google Pixel" from "Google" stays "Google Pixel" but "samsung" with "SM-G" gives
        // "Samsung SM-G".
        return model.startsWith(manufacturer)
                ? capitalize(model)
                : capitalize(manufacturer) + " " + model;
    }

    private String capitalize(String string) {
        // Null or empty gives "", and only a lower-case first character is changed, so "samsung"
        // becomes "Samsung" and "LGE" stays.
        if (string == null || string.length() == 0) {
            return "";
        }

        char first = string.charAt(0);
        return Character.isUpperCase(first)
                ? string
                : Character.toUpperCase(first) + string.substring(1);
    }


    /**
     * Trim quotes from string.
     */
    @NonNull
    public static String trimQuotes(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Strips any run of leading and trailing double quotes and keeps inner ones, so
            // "\"\"Cafe\"" becomes "Cafe"; null or empty input is returned as given.
            return text.replaceAll("^\"*", "").replaceAll("\"*$", "");
        }
        return text;
    }


    /**
     * Returns accepted by server locale
     */
    public static String getLocaleHeader(String appLanguage) {
        // "en" and "ru" match in any case; every other value, null included, maps to "UA".
        return "en".equalsIgnoreCase(appLanguage) ? "EN" : "ru".equalsIgnoreCase(appLanguage) ? "RU" : "UA";
    }


    /**
     * Returns app's accepted locale
     */
    public static Locale getLocale() {
        Timber.d("getLocale: Locale = "+Locale.getDefault().getLanguage());
        String appLanguage = Locale.getDefault().getLanguage();

        // Same mapping as getLocaleHeader on the device's default language: English gives
        // Locale.US, Russian ru_RU, anything else uk_UA.
        return "en".equalsIgnoreCase(appLanguage) ? Locale.US : "ru".equalsIgnoreCase(appLanguage) ? new Locale("ru", "RU") : new Locale("uk", "UA"); // Accepted by app
    }

}
