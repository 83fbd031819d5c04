// Stands in for Firebase Auth's AuthCredential: a provider id and the token the provider's sign-in
// (the Google or Facebook stand-in) gave for the account.
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
