// Stands in for Firebase Cloud Messaging's RemoteMessage: a push message and its data map, read
// from the extras of the intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    /** Each string extra of the bundle is one data entry. */
    public RemoteMessage(Bundle bundle) {
        if (bundle != null) {
            // Every string extra is kept, while the real getData leaves out reserved keys such as
            // "from".
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
