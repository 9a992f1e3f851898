/*
 * Sign-in screen that always starts from a signed-out Firebase state. onCreate signs out, reads
 * the "from" extra and, when the "rem" flag is stored, prefills the email and the decoded stored
 * password. The Google button is shown only when the app settings enable it. Clicks on the login,
 * sign-up and forget views and the Google button go to SignInClickListener with codes 1 to 5, and
 * the eye icon goes to ClickHandler. Results of signInLauncher go to GoogleSignInHandler. goToMain
 * opens MainActivity and closes this screen.
 */
package lantevik.youtube.video.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.T_2;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.SmoothCheckBox;
import androidx.work.SessionManager;

import com.google.firebase.auth.FirebaseAuth;

import launcher.ResultLauncher;

import app.dispatch.ClickHandler;

import app.callbacks.GoogleSignInHandler;
import app.callbacks.SignInClickListener;

import lantevik.youtube.video.R;

import ui.ThemeHelper;

import app.feed.CallbackAdapter;

import utils.ApiClient;

public class SignInActivity extends AppCompatActivity {

    public String fromSource = "";
    public SessionManager sessionManager;
    public EditText emailField, passwordField;
    public ProgressDialog progressDialog;
    public ApiClient apiHelper;
    public FirebaseAuth firebaseAuth;
    public SmoothCheckBox rememberCheckBox;
    public Boolean passwordVisible = false;
    final public static int defaultMode = MODE_PRIVATE;

    @Override
    public final int j() {
        return R.layout.activity_signin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyStatusBar(this);
        ThemeHelper.applyNavigationBar(this);
        ThemeHelper.applyKeyboardMode(this);

        firebaseAuth = FirebaseAuth.getInstance();

        try {
            // Any current Firebase user is signed out each time the screen opens. A failure is
            // only logged, so setup continues.
            FirebaseAuth.getInstance().signOut();
        }catch (Exception e){
            Log.e("SignInActivity", "Error FirebaseAuth signOut", e);
        }

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        fromSource = intent.getStringExtra("from");

        apiHelper       = new ApiClient(this);
        sessionManager  = new SessionManager(this);
        progressDialog  = new ProgressDialog(this);
        rememberCheckBox    = findViewById(R.id.cv_remember_signin);
        emailField          = findViewById(R.id.et_email_signIn);
        passwordField       = findViewById(R.id.et_password_signIn);

        // A missing "rem" key counts as false and leaves both fields blank. The password is stored
        // encoded and is decoded before display.
        if(Boolean.TRUE.equals(((SharedPreferences) sessionManager.d).getBoolean("rem", false))) {
            emailField.setText(sessionManager.getEmail());
            String password = ((SharedPreferences) sessionManager.d).getString("pass", "");
            passwordField.setText(((CallbackAdapter) sessionManager.c).decode(password));
        }

        findViewById(R.id.rl_login_btn).setOnClickListener(new SignInClickListener(this,1));
        findViewById(R.id.tv_sign_up_signIn).setOnClickListener(new SignInClickListener(this,2));
        findViewById(R.id.tv_sign_up_register_signIn).setOnClickListener(new SignInClickListener(this,3));
        findViewById(R.id.rl_forget).setOnClickListener(new SignInClickListener(this,4));

        LinearLayout googleSignInButton = findViewById(R.id.ll_google_btn);
        new CallbackAdapter(this, 8);
        SharedPreferences appSettings = getSharedPreferences("APPLICATION_ID_app_settings", MODE_PRIVATE);
        appSettings.edit();
        // The button is hidden unless "is_google" is stored as true. A missing key also hides it.
        googleSignInButton.setVisibility(!Boolean.TRUE.equals(appSettings.getBoolean("is_google", false)) ? View.GONE : View.VISIBLE);
        googleSignInButton.setOnClickListener(new SignInClickListener(this, 5));

        ImageView showPasswordButton = findViewById(R.id.iv_eye);
        // passwordVisible starts false, so the eye_visible icon shows first. ClickHandler receives
        // code 1, this activity and the icon view.
        showPasswordButton.setImageResource(!passwordVisible.equals(Boolean.TRUE) ? R.drawable.eye_visible : R.drawable.eye_hide);
        showPasswordButton.setOnClickListener(new ClickHandler(1, this, showPasswordButton));
    }

    public void goToMain(){
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity in the
        // task. finish() then removes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final ResultLauncher signInLauncher =  registerForActivityResult(
            new T_2(2),
            new GoogleSignInHandler(this)
    );

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
