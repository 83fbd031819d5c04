// Stands in for Fabric (io.fabric.sdk.android.Fabric): Fabric.with starts the given kits.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        // Every call starts the kits again; Fabric sets up only on the first call.
        for (Kit kit : kits) {
            kit.onStart(context.getApplicationContext());
        }
        return new Fabric();
    }
}
