/*
 * Tests ForgotPasswordActivity by typing an email, clicking send and reading the latest dialog. A
 * known address shows the server's message, and confirming it finishes the activity. A blank entry
 * shows only a toast. An unknown address shows the server's error text while the activity stays
 * open.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class ForgotPasswordActivityTest extends AppTestBase {

    /**
     * Returns the latest dialog shown in the test, which is null when none has been shown yet.
     */
    private static Dialog send(ForgotPasswordActivity a, String email) throws Exception {
        ((EditText) a.findViewById(R.id.et_email)).setText(email);
        a.findViewById(R.id.bt_send).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void knownEmailShowsServerMessageThenCloses() throws Exception {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        Dialog d = send(a, "test@demo.example");
        // The title comes from the app's string resource; the body is the server's own text.
        assertEquals(a.getString(R.string.err_request_password_title), ((TextView) d.findViewById(R.id.t_title)).getText().toString());
        assertEquals("A link to reset your password was sent to your email", ((TextView) d.findViewById(R.id.t_body)).getText().toString());
        d.findViewById(R.id.t_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyAndUnknownEmail() throws Exception {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // A single space counts as empty: no dialog appears, only the toast.
        assertNull(send(a, " "));
        assertEquals(a.getString(R.string.err_forgot_email_all), ShadowToast.getTextOfLatestToast());
        Dialog d = send(a, "nobody@demo.example");
        assertEquals("Email address not found", ((TextView) d.findViewById(R.id.t_body)).getText().toString());
        // Unlike the success case, this failure dialog leaves the screen open.
        assertFalse(a.isFinishing());
    }
}
