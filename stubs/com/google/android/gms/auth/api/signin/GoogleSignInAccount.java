// Stands in for Google Sign-In's GoogleSignInAccount: the account the stand-in sign-in screen
// returned, with an ID token that names it (which the Firebase Auth stand-in reads).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Bundle;

import standin.signin.SignInActivity;

public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String givenName;
    private final String familyName;
    private final Uri photoUrl;

    GoogleSignInAccount(Bundle extras) {
        this.id = extras.getString(SignInActivity.EXTRA_ID);
        this.idToken = SignInActivity.accountToken(extras);
        this.givenName = extras.getString(SignInActivity.EXTRA_GIVEN_NAME);
        this.familyName = extras.getString(SignInActivity.EXTRA_FAMILY_NAME);
        String photo = extras.getString(SignInActivity.EXTRA_PHOTO_URL);
        this.photoUrl = photo == null ? null : Uri.parse(photo);
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
