// Stand-in for a Firebase Google credential.
package com.google.firebase.auth;

/**
 * The constructor and fields are public here, while Firebase hands these out through
 * GoogleAuthProvider.getCredential.
 */
public class GoogleAuthCredential {
    public final String idToken;
    public final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
