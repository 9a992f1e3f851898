/*
 * Covers registration against the test server. A complete form with a picked photo and a gender is
 * accepted, the photo can be fetched back from the server, and the screen hands over to
 * SignInActivity. Validation rules are checked one failing field at a time, in the order the
 * activity reports them. A taken email is reported on the email field. The class runs in native
 * graphics mode, and the picked photo is a real 2×2 PNG rather than arbitrary bytes.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpActivityTest extends AppTestBase {

    /**
     * Every call overwrites all five fields, so each validation step below replaces the whole form
     * instead of editing it.
     */
    private static void fill(SignUpActivity a, String name, String email, String password, String confirm, String mobile) {
        ((EditText) a.findViewById(R.id.et_name_signUp)).setText(name);
        ((EditText) a.findViewById(R.id.et_email_signUp)).setText(email);
        ((EditText) a.findViewById(R.id.et_password_signUp)).setText(password);
        ((EditText) a.findViewById(R.id.et_con_password_signUp)).setText(confirm);
        ((EditText) a.findViewById(R.id.et_mobile_signUp)).setText(mobile);
    }

    /**
     * Returns the given field's error text after the submit settles, or null when that field has
     * no error.
     */
    private static String submit(SignUpActivity a, EditText field) throws Exception {
        a.findViewById(R.id.rl_signUp_btn).performClick();
        settle();
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void signUpWithPhotoOpensSignIn() throws Exception {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Tapping the photo starts a picker for a result, which is answered two lines down with
        // the temp file's URI.
        a.findViewById(R.id.iv_image_edit_signUp_profile).performClick();
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The expected bytes are read from the encoded file, so the server copy must match the PNG
        // exactly.
        byte[] bytes = Files.readAllBytes(photo.toPath());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        fill(a, "New User", "new@demo.example", "pass1234", "pass1234", "5550199");
        // A gender must be chosen, otherwise the last rule in validationRules blocks the submit.
        a.findViewById(R.id.rb_female).performClick();
        submit(a, a.emailField);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Sign-in is opened with an empty "from", which in SignInActivityTest leads on to
        // MainActivity after login.
        assertEquals("", next.getStringExtra("from"));
        assertTrue(a.isFinishing());
        // The new account is expected to be user 4, and its upload is served as
        // images/user4_0.png.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "images/user4_0.png").build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }
    }

    @Test
    public void validationRules() throws Exception {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // A name of one space counts as missing, so trimmed emptiness is what is tested.
        fill(a, " ", "", "", "", "");
        assertEquals(a.getString(R.string.nsts_error_must_name), submit(a, a.nameField));
        // An address containing a space is rejected with the literal message "Enter a valid email
        // address".
        fill(a, "New User", "new demo@example", "", "", "");
        assertEquals("Enter a valid email address", submit(a, a.emailField));
        // A password of one space counts as missing, just like the name.
        fill(a, "New User", "new@demo.example", " ", "", "");
        assertEquals(a.getString(R.string.nsts_error_must_pass), submit(a, a.passwordField));
        fill(a, "New User", "new@demo.example", "pass1234", "", "");
        assertEquals(a.getString(R.string.nsts_error_must_confirm_password), submit(a, a.confirmPasswordField));
        // A trailing space in the confirmation gets its own error, reported here while the mobile
        // field is still empty.
        fill(a, "New User", "new@demo.example", "pass1234", "pass1234 ", "");
        assertEquals(a.getString(R.string.nsts_error_must_confirm_space), submit(a, a.confirmPasswordField));
        fill(a, "New User", "new@demo.example", "pass1234", "pass1234", "");
        assertEquals(a.getString(R.string.nsts_error_must_mobile), submit(a, a.mobileField));
        // The mismatch is reported only once the mobile number is filled, so the mismatch rule
        // comes after the mobile rule.
        fill(a, "New User", "new@demo.example", "pass1234", "pass5678", "5550199");
        assertEquals(a.getString(R.string.nsts_error_must_confirm_password_rule), submit(a, a.confirmPasswordField));
        fill(a, "New User", "new@demo.example", "pass1234", "pass1234", "5550199");
        submit(a, a.emailField);
        // A missing gender is reported as a toast, not as a field error.
        assertEquals(a.getString(R.string.nsts_error_must_gender), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The sign-in link finishes this screen instead of starting a new one.
        a.findViewById(R.id.tv_sign_up_register_signIn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void duplicateEmailErrorOnEmailField() throws Exception {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fill(a, "Other", "mira@demo.example", "pass1234", "pass1234", "5550199");
        a.findViewById(R.id.rb_male).performClick();
        // The server rejects the taken address, and the message lands on the email field while the
        // name field stays clear and the screen stays open.
        assertEquals("Email address already used", submit(a, a.emailField));
        assertNull(a.nameField.getError());
        assertFalse(a.isFinishing());
    }
}
