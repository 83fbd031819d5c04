// Stands in for Facebook Login's LoginManager. logInWithReadPermissions opens the stand-in sign-in
// screen (standin.signin.SignInActivity) for a result; the callback registered on the
// CallbackManager reads that result: RESULT_CANCELED is a cancel, a status code an error, an
// account id a success with an access token for that account.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

import standin.signin.SignInActivity;

public class LoginManager {

    /** The request code of the login screen's result. */
    private static final int LOGIN_REQUEST_CODE = 0xface;

    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            Bundle extras = data == null ? null : data.getExtras();
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (extras != null && extras.containsKey(SignInActivity.EXTRA_STATUS_CODE)) {
                callback.onError(new FacebookException("Login failed with status code "
                        + extras.getInt(SignInActivity.EXTRA_STATUS_CODE)));
            } else if (extras != null && extras.getString(SignInActivity.EXTRA_ID) != null) {
                callback.onSuccess(new LoginResult(new AccessToken(SignInActivity.accountToken(extras),
                        extras.getString(SignInActivity.EXTRA_ID))));
            } else {
                callback.onError(new FacebookException("Login returned no account"));
            }
            return true;
        });
    }

    /** The permissions are not asked for: the stand-in screen returns the whole account. */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent(fragment.getActivity(), SignInActivity.class)
                .putExtra(SignInActivity.EXTRA_PROVIDER, "facebook.com");
        fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }
}
