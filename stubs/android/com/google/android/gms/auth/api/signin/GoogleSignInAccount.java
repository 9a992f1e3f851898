// Stand-in for a Google account (never produced here).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public String getIdToken() {
        return null;
    }
}
