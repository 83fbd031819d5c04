// Stands in for Firebase Dynamic Links (FirebaseDynamicLinks). There is no link service here: the
// short links this app made are kept for the app's life with the long links they stand for.
// getDynamicLink(intent) gives the deep link the intent's data carries: through a short link made
// here, from a long link's "link" parameter, or the data Uri itself.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    private final FirebaseApp app;
    /** Long link for each short link made, both as strings. */
    private final Map<String, String> longLinks = new HashMap<>();

    private FirebaseDynamicLinks(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDynamicLinks(app);
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The same long link always gets the same short link. */
    synchronized ShortDynamicLink shorten(String domain, Uri longLink) {
        String suffix = UUID.nameUUIDFromBytes(longLink.toString().getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "").substring(0, 12);
        Uri shortLink = new Uri.Builder().scheme("https").authority(domain).path(suffix).build();
        longLinks.put(shortLink.toString(), longLink.toString());
        return () -> shortLink;
    }

    public synchronized Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        // Only short links made here are looked up; any other short link passes through unchanged,
        // where the real service resolves it.
        String longLink = longLinks.get(data.toString());
        Uri link = longLink != null ? Uri.parse(longLink) : data;
        String deepLink = link.isHierarchical() ? link.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : link));
    }
}
