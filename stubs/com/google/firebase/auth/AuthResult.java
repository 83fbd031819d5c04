// Stands in for Firebase Auth's AuthResult: the result of signInWithCredential.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
