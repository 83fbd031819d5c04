// Stands in for Google Play services' Api (not in the served play-services-basement): the name of
// an API that GoogleApiClient.Builder.addApi is given, e.g. Auth.GOOGLE_SIGN_IN_API.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
