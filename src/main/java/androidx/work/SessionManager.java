package androidx.work;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import indicator.IndicatorRenderer;
import indicator.IndicatorStyle;
import indicator.ItemSize;
import shapes.ColorRenderer;

import app.feed.CallbackAdapter;

/**
 * The app's session, moved by the shrinker into this package: SharedPreferences file
 * "APPLICATION_ID_app_settings" in d, its editor in f, the uid cipher in c. Values are stored encoded.
 * Other merged roles: B/g (transport-context builder) and the page indicator's renderer of plain filled items.
 */
public class SessionManager implements IndicatorRenderer {
    public Object c;
    public Object d;
    public Object f;
    public Object e;

    public SessionManager() {
    }

    /** Renderer of plain filled items: drawn as the colour renderer draws them, with no stroke. */
    public SessionManager(IndicatorStyle style) {
        ColorRenderer renderer = new ColorRenderer();
        renderer.style = style;
        renderer.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        renderer.strokePaint = new Paint();
        renderer.rect = new RectF();
        c = renderer;
    }

    @Override
    public void draw(Canvas canvas, float x, float y, ItemSize size, int offset, float alpha, int width) {
        ((ColorRenderer) c).draw(canvas, x, y, size, offset, alpha, width);
    }

    @Override
    public void drawSelected(Canvas canvas, RectF rect) {
        ((ColorRenderer) c).drawSelected(canvas, rect);
    }

    public SessionManager(Context context) {
        c = new CallbackAdapter(context, 8);
        d = context.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
        f = ((SharedPreferences) d).edit();
    }

    private String read(String key) {
        String value = ((SharedPreferences) d).getString(key, "");
        return value.isEmpty() ? "" : ((CallbackAdapter) c).decode(value);
    }

    public boolean isLoggedIn() {
        return ((SharedPreferences) d).getBoolean("islogged", false);
    }

    public String getUserId() {
        return read("uid");
    }

    public String getEmail() {
        return read("email");
    }

    /** Saves a login; the password is kept only when remember is set. */
    public void saveLogin(String uid, String name, String image, String email, String mobile, String token,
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
    public SessionManager B(String backendName) {
        e = backendName;
        return this;
    }

    /** Transport-context builder: build. */
    public Object g() {
        return this;
    }
}
