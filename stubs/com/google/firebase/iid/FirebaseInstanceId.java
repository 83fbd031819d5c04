// Stands in for Firebase Instance ID (FirebaseInstanceId): the device's push token, made once for
// the app's life (there is no FCM server to register with).
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final FirebaseApp app;
    private String token;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            // Never null here, unlike the real getToken, which gives null before a token exists.
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
