/*
 * Shows the signed-in user's profile with name, email and avatar views, plus action rows wired to
 * ProfileClickListener indices 1 to 6. onCreate binds the views, then either calls loadProfile,
 * which sends the user_profile request through ProfileUpdateTask with ProfileLoginCallback, or
 * calls networkHelper.openLogin(). onResume reloads the profile when AppConfig.isProfileUpdate is
 * set and clears the flag first, so one flag set causes one reload.
 */
package lantevik.youtube.video.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.work.SessionManager;

import app.callbacks.ProfileClickListener;
import app.callbacks.ProfileLoginCallback;

import config.AppConfig;

import lantevik.youtube.video.R;

import ui.ThemeHelper;

import app.account.ProfileUpdateTask;

import utils.ApiClient;

public class ProfileActivity extends AppCompatActivity {

    public ImageView avatarView;
    public TextView nameText, emailText;

    public ApiClient networkHelper;
    public SessionManager session;
    public ProgressDialog progressDialog;
    public static final int DEFAULT_ID  = 0;

    @Override
    public final int j() {
        return R.layout.activity_profile;
    }

    /**
     * The request sends DEFAULT_ID (0) with session.getUserId(). Offline, only a toast is shown, and the
     * fields keep their current values.
     */
    public final void loadProfile() {
        if (networkHelper.isNetworkAvailable()) {
            new ProfileUpdateTask(new ProfileLoginCallback(ProfileActivity.this),
                    networkHelper.getApiRequest(
                    "user_profile", DEFAULT_ID, "", "", "", "", session.getUserId(),
                    "", "", "", "", "", "", "", null)).execute(null);
        } else {
            Toasty.makeText(ProfileActivity.this,
                    this.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        ThemeHelper.applyStatusBar(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().R(true);
            getSupportActionBar().S();
        }
        // The toolbar navigation click uses ProfileClickListener index 0, and the home item is
        // also handled in onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new ProfileClickListener(this, 0));

        networkHelper = new ApiClient(ProfileActivity.this);
        session = new SessionManager(ProfileActivity.this);
        progressDialog = new ProgressDialog(ProfileActivity.this);

        nameText = findViewById(R.id.userName);
        emailText = findViewById(R.id.userEmail);
        avatarView = findViewById(R.id.imageView1);


        // Loads only when session.isLoggedIn() holds and session.getUserId() is non-empty; anything else goes to
        // login. The views are bound before this point.
        if (session.isLoggedIn() && !session.getUserId().isEmpty()) {
            loadProfile();
        } else {
            // onCreate continues after openLogin, so the click listeners and ad below are set up
            // on this path too.
            networkHelper.openLogin();
        }

        // One listener class serves every row, and the index from 1 to 6 tells the rows apart.
        findViewById(R.id.buttonEdit).setOnClickListener(new ProfileClickListener(this, 1));

        findViewById(R.id.downloadView).setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.notificationView).setOnClickListener(new ProfileClickListener(this, 3));
        findViewById(R.id.profileView).setOnClickListener(new ProfileClickListener(this, 4));
        findViewById(R.id.settingsView).setOnClickListener(new ProfileClickListener(this, 5));
        findViewById(R.id.buttonLogout).setOnClickListener(new ProfileClickListener(this, 6));

        LinearLayout adContainer = findViewById(R.id.adView);
        networkHelper.showBannerAd(adContainer,"");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The home item closes this screen directly.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConfig.isProfileUpdate)) {
            // Cleared before loading, so the reload does not repeat on the next resume unless the
            // flag is set again.
            AppConfig.isProfileUpdate = false;
            loadProfile();
        }
        super.onResume();
    }
}
