package androidx.work;

import android.content.Context;
import android.content.SharedPreferences;

import app.feed.CallbackAdapter;

/**
 * The app's session, moved by the shrinker into this package: SharedPreferences file
 * "APPLICATION_ID_app_settings" in d, its editor in f, the uid cipher in c. Values are stored encoded.
 * Other merged roles use only the fields and B/g (transport-context builder).
 */
public class K_2 {
    public Object c;
    public Object d;
    public Object f;
    public Object e;

    public K_2() {
    }

    public K_2(Context context) {
        c = new CallbackAdapter(context, 8);
        d = context.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
        f = ((SharedPreferences) d).edit();
    }

    private String read(String key) {
        String value = ((SharedPreferences) d).getString(key, "");
        return value.isEmpty() ? "" : ((CallbackAdapter) c).decode(value);
    }

    /** Logged in. */
    public boolean u() {
        return ((SharedPreferences) d).getBoolean("islogged", false);
    }

    /** The user id. */
    public String r() {
        return read("uid");
    }

    /** The player's names for u() and r(). */
    public boolean isLoggedIn() {
        return u();
    }

    public String getUserId() {
        return r();
    }

    /** The user's email. */
    public String n() {
        return read("email");
    }

    /** Saves a login; the password is kept only when remember is set. */
    public void D(String uid, String name, String image, String email, String mobile, String token,
                  String authId, boolean remember, String password, String loginType) {
        CallbackAdapter cipher = (CallbackAdapter) c;
        ((SharedPreferences.Editor) f)
                .putString("uid", cipher.encode(uid))
                .putString("name", cipher.encode(name))
                .putString("profile", cipher.encode(image))
                .putString("email", cipher.encode(email))
                .putString("mobile", cipher.encode(mobile))
                .putString("token", cipher.encode(token))
                .putString("authId", cipher.encode(authId))
                .putBoolean("rem", remember)
                .putString("pass", remember ? cipher.encode(password) : "")
                .putString("loginType", cipher.encode(loginType))
                .apply();
    }

    /** Transport-context builder: backend name. */
    public K_2 B(String backendName) {
        e = backendName;
        return this;
    }

    /** Transport-context builder: build. */
    public Object g() {
        return this;
    }
}
