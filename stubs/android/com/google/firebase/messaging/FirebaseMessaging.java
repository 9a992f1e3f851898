// Stand-in for Firebase Messaging: accepted, no token and nothing delivered.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static Object k;

    public Object a() {
        return null;
    }
}
