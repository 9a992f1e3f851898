/*
 * Exercises the profile edit screen against the test server. The form is prefilled from the
 * signed-in account, a save reaches the profile screen when it resumes, a taken email ends up as a
 * field error, and a picked photo is uploaded. Each test calls the base class's login() first,
 * then calls settle() after each action that waits on the server and before any assertion. The
 * after-hook clears AppConfig.isProfileUpdate because it is static shared state that a save sets,
 * and it would otherwise leak into later tests.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class ProfileEditActivityTest extends AppTestBase {

    @After
    public void clearUpdateFlag() {
        AppConfig.isProfileUpdate = false;
    }

    @Test
    public void saveStoresAndProfileReloadsOnReturn() throws Exception {
        login();
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class).setup();
        settle();
        // The profile screen is paused before the edit screen opens, so the resume() further down
        // is a real return to it. That return is where it picks up the edited name.
        profile.pause();
        // setup() runs the full create/start/resume cycle, so the fields are already filled from
        // the session when they are read below.
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        assertEquals("Test User", a.nameField.getText().toString());
        assertEquals("test@demo.example", a.emailField.getText().toString());
        assertEquals("5550101", a.mobileField.getText().toString());
        assertTrue(a.passwordField.isEnabled());
        a.nameField.setText("Renamed User");
        // rl_edit_user is the save control. The name is the only changed field, so the request
        // carries the old email and mobile unchanged.
        a.findViewById(R.id.rl_edit_user).performClick();
        settle();
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the edit screen, which is what lets the paused profile screen
        // come back.
        assertTrue(a.isFinishing());
        profile.resume();
        settle();
        assertEquals("Renamed User", profile.get().nameText.getText().toString());
    }

    @Test
    public void takenEmailErrorOnEmailField() throws Exception {
        login();
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        // The server already holds this address for another account, so the save fails with a
        // message on the email field and the screen stays open.
        a.emailField.setText("mira@demo.example");
        a.findViewById(R.id.rl_edit_user).performClick();
        settle();
        assertEquals("Email address already used", a.emailField.getError().toString());
        assertFalse(a.isFinishing());
    }

    /**
     * Taps the camera icon, which starts a picker for a result, then answers that same request
     * with RESULT_OK and the given URI, as a system picker would. settle() lets the upload
     * triggered by the result complete.
     */
    private static void pick(ProfileEditActivity a, Uri picked) throws Exception {
        a.findViewById(R.id.iv_image_edit_profile_cam).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        settle();
    }

    /** A picked file is uploaded; of the documents providers' picks, a video gives no path and a downloads "raw:" id gives its file. */
    @Test
    public void pickedPhotoIsUploaded() throws Exception {
        login();
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        File photo = File.createTempFile("photo", ".png");
        byte[] bytes = {5, 6, 7};
        Files.write(photo.toPath(), bytes);
        pick(a, Uri.fromFile(photo));
        assertEquals("Profile image updated", ShadowToast.getTextOfLatestToast());
        // The test expects the server to serve the upload for user 1 as images/user1_0.png.
        // Matching the three bytes proves the file content was sent unchanged.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "images/user1_0.png").build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }

        String media = "com.android.providers.media.documents", downloads = "com.android.providers.downloads.documents";
        // Registering both authorities as providers of DocumentsContract.PROVIDER_INTERFACE makes
        // DocumentsContract treat URIs built on them as document URIs. Without it, the picks below
        // would be read as plain content URIs.
        for (String authority : new String[]{media, downloads}) {
            ResolveInfo provider = new ResolveInfo();
            provider.providerInfo = new ProviderInfo();
            provider.providerInfo.authority = authority;
            shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        }
        // Resetting drops the toast from the first upload, so shownToastCount() below counts only
        // what the next pick shows.
        ShadowToast.reset();
        pick(a, DocumentsContract.buildDocumentUri(media, "video:5"));
        // A media-provider id of the form "video:5" yields no file path for the image, so nothing
        // is uploaded and no toast appears.
        assertEquals(0, ShadowToast.shownToastCount());
        // The downloads "raw:" form carries the file path after the prefix, so the same temp file
        // is found and uploaded again.
        pick(a, DocumentsContract.buildDocumentUri(downloads, "raw:" + photo.getPath()));
        assertEquals("Profile image updated", ShadowToast.getTextOfLatestToast());
    }
}
