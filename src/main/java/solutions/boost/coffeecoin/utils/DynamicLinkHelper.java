/*
 * Wraps Firebase Dynamic Links for referrals. getLink builds a short invite link carrying the
 * user's referral ID, and checkForReferralID reads that ID back from an incoming intent. Both
 * calls are asynchronous and report through the listener interfaces. The link's Android, iOS and
 * analytics settings come from three private builders.
 */
package solutions.boost.coffeecoin.utils;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import solutions.boost.coffeecoin.domain.model.User;

import timber.log.Timber;

public class DynamicLinkHelper {

    public interface OnDynamicLinkReadyListener {
        void onInviteLinkReady(Uri uri);

        void onInviteLinkError(String message);

        /**
         * Called once the task finishes, after either the ready or the error callback.
         */
        void onCompleteListener();
    }

    public interface OnDynamicLinkReceivedListener {
        void onReferralIdReceived(String referralId);
    }

    public static void getLink(User user, OnDynamicLinkReadyListener linkListener) {
        // The referral ID is appended unencoded as the invitedby query value, which
        // checkForReferralID later reads.
        String link = "https://coffeecoin.example/?invitedby=" + user.getReferralId();

        // On success the listener gets the short link. On failure it gets only the exception
        // message, which can be null.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDynamicLinkDomain("YOUR_DYNAMIC_LINK_DOMAIN")
                .setAndroidParameters(androidParameters())
                .setIosParameters(iosParameters())
                .setGoogleAnalyticsParameters(googleAnalyticsParameters())
                .buildShortDynamicLink()
                .addOnSuccessListener(shortDynamicLink -> linkListener.onInviteLinkReady(shortDynamicLink.getShortLink()))
                .addOnFailureListener(e -> linkListener.onInviteLinkError(e.getMessage()))
                .addOnCompleteListener(task -> linkListener.onCompleteListener());
    }

    @NonNull
    private static DynamicLink.AndroidParameters androidParameters() {
        // Minimum version 4: an installed Android app with a lower version code is sent to update
        // before it opens the link.
        return new DynamicLink.AndroidParameters.Builder("solutions.boost.coffeecoin")
                .setMinimumVersion(4)
                .build();
    }

    @NonNull
    private static DynamicLink.IosParameters iosParameters() {
        return new DynamicLink.IosParameters.Builder("com.example.ios.app")
                .setAppStoreId("YOUR_APP_STORE_ID")
                .setCustomScheme("CoffeeCoin://")
                .setMinimumVersion("10.0")
                .build();
    }

    private static DynamicLink.GoogleAnalyticsParameters googleAnalyticsParameters() {
        // Tags clicks on the link with source, medium and campaign values for analytics
        // attribution.
        return new DynamicLink.GoogleAnalyticsParameters.Builder()
                .setSource("referral")
                .setMedium("android")
                .setCampaign("friend")
                .build();
    }

    public static void checkForReferralID(Intent intent, OnDynamicLinkReceivedListener referralListener) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(pendingDynamicLinkData -> {
                    String referralId;
                    Uri deepLink = null;
                    // Success can still deliver null data when the intent holds no dynamic link,
                    // hence the two null checks.
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                    }

                    if (deepLink != null) {
                        // getQueryParameter returns null when invitedby is absent. The listener
                        // may therefore get null as well as an empty string.
                        referralId = deepLink.getQueryParameter("invitedby");
                    } else {
                        referralId = "";
                    }
                    // Only a success listener is attached, so a failed lookup never calls the
                    // referral listener.
                    referralListener.onReferralIdReceived(referralId);

                    Timber.d("getDynamicLink onSuccess: referralId %s ", referralId);
                });
    }
}
