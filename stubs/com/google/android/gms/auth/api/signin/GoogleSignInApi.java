// Stands in for Google Sign-In's GoogleSignInApi (Auth.GoogleSignInApi). The sign-in intent opens
// the stand-in sign-in screen (standin.signin.SignInActivity); getSignInResultFromIntent reads the
// screen's result: an account id is a success, a status code a failure with that code, and no
// result (the user backed out, RESULT_CANCELED) a cancel.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import standin.signin.SignInActivity;

public class GoogleSignInApi {

    /** The status code of a sign-in the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInActivity.class)
                .putExtra(SignInActivity.EXTRA_PROVIDER, "google.com");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        if (extras != null && extras.containsKey(SignInActivity.EXTRA_STATUS_CODE)) {
            return new GoogleSignInResult(null, new Status(extras.getInt(SignInActivity.EXTRA_STATUS_CODE)));
        }
        if (extras == null || extras.getString(SignInActivity.EXTRA_ID) == null) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
        }
        return new GoogleSignInResult(new GoogleSignInAccount(extras), Status.RESULT_SUCCESS);
    }
}
