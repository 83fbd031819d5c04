// Stands in for the Facebook SDK's AccessToken: the token Facebook Login gave for the account
// (made by the stand-in sign-in screen's account, which the Firebase Auth stand-in reads back).
package com.facebook;

public class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "{AccessToken userId:" + userId + "}";
    }
}
