/*
 * Edit-profile screen that fills its form from stored session values and uploads a new profile
 * image. onCreate themes the bars, sets up the toolbar and decodes the stored login type, name,
 * mobile and profile image through sessionManager.c before showing them. Toolbar, camera and
 * update clicks go to ProfileEditClickListener with codes 0, 1 and 2. Picked images come back
 * through imagePickerLauncher, whose results go to ResultCallbackHandler with code 29.
 * updateProfile checks the network, builds a multipart body from the user id and imagePath, and
 * hands it to ApiRequest together with a ProfileEditCallback.
 */
package lantevik.youtube.video.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.T_2;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.material.ImageHelperView;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.work.SessionManager;

import com.squareup.picasso.Picasso;

import launcher.ResultLauncher;

import ui.ThemeHelper;

import app.account.ApiRequest;

import app.feed.CallbackAdapter;

import task.dispatch.ResultCallbackHandler;

import app.callbacks.ProfileEditCallback;
import app.callbacks.ProfileEditClickListener;

import java.io.File;

import lantevik.youtube.video.R;

import utils.ApiClient;

import okhttp3.MultipartBody;

public class ProfileEditActivity extends AppCompatActivity {

    public SessionManager sessionManager;
    public EditText nameField, emailField, mobileField, passwordField, confirmPasswordField;
    /**
     * Nothing in this class assigns it after this; updateProfile wraps whatever it holds at call
     * time in the File it sends.
     */
    public String imagePath = "";
    public ProgressDialog progressDialog;
    public ApiClient apiHelper;
    public ImageHelperView profileImageView;
    final public static int defaultMode = MODE_PRIVATE;

    @Override
    public final int j() {
        return R.layout.activity_profile_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyStatusBar(this);
        ThemeHelper.applyNavigationBar(this);
        ThemeHelper.applyKeyboardMode(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        i(toolbar);
        if (g() != null) {
            g().R(true);
            g().S();
        }
        toolbar.setNavigationOnClickListener(new ProfileEditClickListener(this,0));

        progressDialog  = new ProgressDialog(this);
        apiHelper       = new ApiClient(this);
        sessionManager  = new SessionManager(this);

        nameField           = findViewById(R.id.et_name_edit);
        emailField          = findViewById(R.id.et_email_edit);
        mobileField         = findViewById(R.id.et_mobile_edit);
        passwordField       = findViewById(R.id.et_password_edit);
        confirmPasswordField = findViewById(R.id.et_con_password_edit);

        // Stored session values are decoded before use
        String loginType = ((SharedPreferences) sessionManager.d).getString("loginType", "");
        // The password fields are enabled only when the decoded value is exactly "Normal". Any
        // other login type disables both fields, so no password can be typed for such accounts.
        if(((CallbackAdapter) sessionManager.c).decode(loginType).equals("Normal")){
            confirmPasswordField.setEnabled(true);
            passwordField.setEnabled(true);
        }else {
            confirmPasswordField.setEnabled(false);
            passwordField.setEnabled(false);
        }

        profileImageView = findViewById(R.id.iv_image_edit_profile);
        String profile = ((CallbackAdapter) sessionManager.c).decode(((SharedPreferences) sessionManager.d).getString("profile", ""));
        // An empty decoded URL becomes null because Picasso throws on an empty path. With a null
        // path Picasso makes no request and shows the placeholder.
        Picasso.get()
                .load(profile.isEmpty() ? null : profile)
                .placeholder(R.drawable.img_profile_default)
                .error(R.drawable.img_profile_default)
                .into(profileImageView);

        View cameraIcon = findViewById(R.id.iv_image_edit_profile_cam);
        cameraIcon.setOnClickListener(new ProfileEditClickListener(this,1));

        View updateButton = findViewById(R.id.rl_edit_user);
        updateButton.setOnClickListener(new ProfileEditClickListener(this,2));

        String name = ((SharedPreferences) sessionManager.d).getString("name", "");
        nameField.setText(((CallbackAdapter) sessionManager.c).decode(name));
        String mobile = ((SharedPreferences) sessionManager.d).getString("mobile", "");
        mobileField.setText(((CallbackAdapter) sessionManager.c).decode(mobile));
        // The email comes straight from getEmail(), without the decode call used for name and
        // mobile.
        emailField.setText(sessionManager.getEmail());
    }

    /**
     * Registered as a field initializer, so the launcher exists before onCreate runs and before
     * any click can start the picker.
     */
    public final ResultLauncher imagePickerLauncher =  registerForActivityResult(
            new T_2(2),
            new ResultCallbackHandler(this, 29)
    );

    public void updateProfile(){
        // Without a connection only a short toast is shown, and no request is built.
        if (!apiHelper.isNetworkAvailable()) {
            Toasty.makeText(this,getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
            return;
        }

        // Only the action name, the value from sessionManager.getUserId() and the image file are filled.
        // The file is whatever imagePath holds at call time, and imagePath starts empty.
        MultipartBody multipartBody = apiHelper.getApiRequest(
                "user_images_update", 0, "", "", "", "",
                sessionManager.getUserId(), "", "", "", "",
                "", "", "", new File(imagePath)
        );

        // ProfileEditCallback is built with this activity and code 1 and is passed to ApiRequest
        // together with the body.
        new ApiRequest(new ProfileEditCallback(this,1),multipartBody, 2).execute(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen. Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
