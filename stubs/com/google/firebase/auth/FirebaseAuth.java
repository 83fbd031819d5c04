// Stands in for Firebase Auth (FirebaseAuth), which signs in against Google's servers. Here the
// credential's token (made by the Google or Facebook sign-in stand-in) names the account; the same
// provider account always gives the same uid, and the user stays signed in for the app's life
// (until signOut). signInWithCredential completes its Task on the main looper.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private volatile FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            Uri account = credential.token == null ? null : Uri.parse(credential.token);
            String accountId = account == null ? null : account.getQueryParameter("id");
            if (accountId == null) {
                source.setException(new IllegalArgumentException(
                        "The supplied auth credential is malformed or has expired."));
                return;
            }
            String photo = account.getQueryParameter("photo");
            FirebaseUser user = new FirebaseUser(uidFor(credential.provider, accountId),
                    account.getQueryParameter("name"),
                    photo == null ? null : Uri.parse(photo),
                    Collections.singletonList(credential.provider));
            currentUser = user;
            source.setResult(() -> user);
        });
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }

    private static String uidFor(String provider, String accountId) {
        return UUID.nameUUIDFromBytes((provider + "/" + accountId).getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "");
    }
}
