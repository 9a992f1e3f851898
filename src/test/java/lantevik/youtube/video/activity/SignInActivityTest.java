/*
 * Drives the sign-in screen against the test server. Email login stores a session, which is read
 * back through a fresh SessionManager. The "from" extra decides whether MainActivity is started or
 * the screen simply finishes. The remember checkbox refills the form on the next open, and invalid
 * input is rejected before any session is stored. The password eye toggles masking. Google sign-in
 * is switched on through a stored preference and then answered with an empty result to reach its
 * error path.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.work.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class SignInActivityTest extends AppTestBase {

    /**
     * The "from" extra chooses what follows a login: "" starts MainActivity and finishes, while
     * "app" only finishes back to whatever opened sign-in.
     */
    private static SignInActivity open(String from) {
        return Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", from)).setup().get();
    }

    /**
     * Sets both fields, taps the login control and settles, so the outcome of the request is
     * visible on return.
     */
    private static void signIn(SignInActivity a, String email, String password) throws Exception {
        ((EditText) a.findViewById(R.id.et_email_signIn)).setText(email);
        ((EditText) a.findViewById(R.id.et_password_signIn)).setText(password);
        a.findViewById(R.id.rl_login_btn).performClick();
        settle();
    }

    /**
     * A new SessionManager on the application context reads what the activity persisted, rather
     * than any object the activity holds.
     */
    private static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emailLoginStoresSessionAndRemembers() throws Exception {
        SignInActivity a = open("");
        // Ticking remember before logging in is what makes the next, separate open prefill both
        // fields.
        a.findViewById(R.id.cv_remember_signin).performClick();
        signIn(a, "test@demo.example", "test1234");
        assertEquals("Login successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(session().isLoggedIn());
        // The session keeps the server's id for this account, "1", as a string.
        assertEquals("1", session().getUserId());
        assertEquals("test@demo.example", session().getEmail());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        SignInActivity again = open("app");
        // A fresh activity instance shows the remembered email and password, so they were stored,
        // not just kept in the previous screen.
        assertEquals("test@demo.example", ((EditText) again.findViewById(R.id.et_email_signIn)).getText().toString());
        assertEquals("test1234", ((EditText) again.findViewById(R.id.et_password_signIn)).getText().toString());
    }

    @Test
    public void loginFromAppReturnsToCaller() throws Exception {
        SignInActivity a = open("app");
        signIn(a, "test@demo.example", "test1234");
        assertTrue(session().isLoggedIn());
        assertTrue(a.isFinishing());
        // Nothing is started: with from "app" the caller beneath is reached by finishing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        SignInActivity a = open("");
        signIn(a, "test@demo.example", "wrong");
        // The toast shows the message text the server replied with, and the session stays logged
        // out.
        assertEquals("Email or password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(session().isLoggedIn());
        assertFalse(a.isFinishing());
    }

    @Test
    public void validationErrorsSendNothing() throws Exception {
        SignInActivity a = open("");
        // Each empty field gets err_cannot_empty, so both are checked rather than stopping at the
        // first.
        signIn(a, "", "");
        assertEquals(a.getString(R.string.err_cannot_empty), a.emailField.getError().toString());
        assertEquals(a.getString(R.string.err_cannot_empty), a.passwordField.getError().toString());
        // A trailing space in the password fails with err_password_space. The email error from the
        // previous attempt is cleared, so each submit resets old errors.
        signIn(a, "test@demo.example", "test1234 ");
        assertEquals(a.getString(R.string.err_password_space), a.passwordField.getError().toString());
        assertNull(a.emailField.getError());
        // A dotted address with no "@" fails the email format check.
        signIn(a, "test.demo.example", "test1234");
        assertEquals(a.getString(R.string.err_invalid_email), a.emailField.getError().toString());
        assertFalse(session().isLoggedIn());
        // None of the rejected attempts logs in or starts another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void passwordEyeToggles() {
        SignInActivity a = open("");
        ImageView eye = a.findViewById(R.id.iv_eye);
        // The first tap shows the text through HideReturnsTransformationMethod and swaps the icon
        // to eye_hide. The second tap masks it again with eye_visible.
        eye.performClick();
        assertTrue(a.passwordField.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.drawable.eye_hide, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(a.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.eye_visible, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void googleSignInFailsWithError() {
        // Sets is_google in the app settings preferences before the activity opens. commit()
        // writes synchronously, so the value is in place when setup() runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_app_settings", 0).edit().putBoolean("is_google", true).commit();
        SignInActivity a = open("");
        a.findViewById(R.id.ll_google_btn).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // An OK result whose intent has no account data cannot complete Google sign-in, so
        // err_google_login is shown and no session is stored.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertEquals(a.getString(R.string.err_google_login), ShadowToast.getTextOfLatestToast());
        assertFalse(session().isLoggedIn());
    }
}
