/*
 * Registration screen that binds the sign-up form and routes every action through
 * SignUpClickListener. onCreate themes the bars and keyboard mode, then binds the five input
 * fields and the profile image view. It assigns listener codes 0 to 6 to the gender buttons,
 * links, image icon and submit button. Results of imagePickerLauncher go to ActivityHolder with
 * code 0.
 */
package lantevik.youtube.video.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.fragment.app.T_2;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.material.ImageHelperView;
import androidx.nemosofts.material.ProgressDialog;

import launcher.ResultLauncher;

import app.callbacks.ActivityHolder;
import app.callbacks.SignUpClickListener;

import lantevik.youtube.video.R;

import ui.ThemeHelper;

import utils.ApiClient;

public class SignUpActivity extends AppCompatActivity {

    public EditText nameField, emailField, mobileField, passwordField, confirmPasswordField;
    public ProgressDialog progressDialog;
    /**
     * Both start empty, and onCreate sets neither of them.
     */
    public String gender = "", imagePath = "";
    public ApiClient apiHelper;
    public ImageHelperView profileImageView;
    final public static int defaultMode = MODE_PRIVATE;

    @Override
    public final int j() {
        return R.layout.activity_signup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyStatusBar(this);
        ThemeHelper.applyNavigationBar(this);
        ThemeHelper.applyKeyboardMode(this);

        apiHelper       = new ApiClient(this);
        progressDialog  = new ProgressDialog(this);

        nameField           = findViewById(R.id.et_name_signUp);
        emailField          = findViewById(R.id.et_email_signUp);
        passwordField       = findViewById(R.id.et_password_signUp);
        confirmPasswordField = findViewById(R.id.et_con_password_signUp);
        mobileField         = findViewById(R.id.et_mobile_signUp);
        profileImageView    = findViewById(R.id.iv_image_signUp_profile);

        findViewById(R.id.rb_male).setOnClickListener(new SignUpClickListener(this,0));
        findViewById(R.id.rb_female).setOnClickListener(new SignUpClickListener(this,1));
        findViewById(R.id.tv_sign_up_register_signIn).setOnClickListener(new SignUpClickListener(this,2));
        // Both sign-in links get code 2 and so act the same.
        findViewById(R.id.tv_sign_in_register_signUp).setOnClickListener(new SignUpClickListener(this,2));
        findViewById(R.id.tv_terms_link).setOnClickListener(new SignUpClickListener(this,3));
        findViewById(R.id.tv_terms_link_two).setOnClickListener(new SignUpClickListener(this,4));
        findViewById(R.id.iv_image_edit_signUp_profile).setOnClickListener(new SignUpClickListener(this,5));
        findViewById(R.id.rl_signUp_btn).setOnClickListener(new SignUpClickListener(this,6));
    }

    /**
     * Created as a field initializer, so it exists before onCreate and before the image icon can
     * be clicked.
     */
    public final ResultLauncher imagePickerLauncher =  registerForActivityResult(
            new T_2(2),
            new ActivityHolder(this, 0)
    );

    /**
     * No toolbar is set up on this screen, but the home item still finishes the activity when it
     * arrives.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
