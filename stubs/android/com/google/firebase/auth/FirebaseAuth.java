// Stand-in for Firebase Auth: no account here, so nobody is signed in and every sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
        f = null;
    }

    public Task<Object> signInWithCredential(GoogleAuthCredential credential) {
        return Tasks.forException(new Exception("Firebase sign-in is not available"));
    }
}
