// Stand-in for com.amazonaws.auth.CognitoCachingCredentialsProvider (AWS SDK for Android, which can
// only reach AWS): holds the identity pool and region it is made with; no credentials are fetched,
// as the stand-in S3 upload keeps files on the device.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    private final Context context;
    private final String identityPoolId;
    private final Regions region;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.context = context;
        this.identityPoolId = identityPoolId;
        this.region = region;
    }
}
