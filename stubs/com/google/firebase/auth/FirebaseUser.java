// Stands in for Firebase Auth's FirebaseUser: the signed-in user's uid, name, photo and provider.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.List;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final Uri photoUrl;
    private final List<String> providers;

    FirebaseUser(String uid, String displayName, Uri photoUrl, List<String> providers) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.providers = providers;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public List<String> getProviders() {
        return providers;
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", displayName=" + displayName + ", providers=" + providers + "}";
    }
}
