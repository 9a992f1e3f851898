/*
 * Drives app start: onCreate sends the app-status request, and that request's callback decides
 * what follows. onEnd receives the licence result. An unlicensed copy gets an error dialog whose
 * buttons can resend the status request. A licensed copy loads the config, then openNextScreen
 * picks the next screen from the loaded config, the installed version, the device's developer
 * setting and the active network. Each path through openNextScreen starts one activity and
 * finishes this one.
 */
package lantevik.youtube.video.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.LicenseListener;
import androidx.work.SessionManager;

import app.account.ApiRequest;
import app.account.ConfigLoadTask;
import app.callbacks.CallbackRouter;
import app.callbacks.LauncherDialogClickListener;
import app.listeners.ActionListener;

import config.AppConfig;

import helpers.AppInitializer;

import lantevik.youtube.video.R;

import utils.ApiClient;

/**
 * Start screen: sends the start request, then the licence check; only a licensed copy loads the
 * config and opens the next screen.
 */
public class LauncherActivity extends AppCompatActivity implements LicenseListener {

    public View progressBar;
    public AppInitializer loadHelper;
    public ApiClient apiHelper;
    public SessionManager session;

    @Override
    public final int j() {
        return R.layout.activity_launcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = findViewById(R.id.pb_launcher);
        loadHelper = new AppInitializer(this);
        apiHelper = new ApiClient(this);
        session = new SessionManager(this);
        // The session and API client are created before this call because the request reads the
        // user id from the session.
        sendStartRequest();
    }

    /** CallbackRouter kind 7 answers it: an error dialog, or loadHelper.start() and the licence check. */
    public final void sendStartRequest() {
        new ApiRequest(new CallbackRouter(this, 7), apiHelper.getApiRequest("app_status", 0, "", "", "", "",
                session.getUserId(), "", "", "", "", "", "", "", null), 2).execute(null);
    }

    public final void showErrorDialog(String title, String message) {
        // The dialog cannot be dismissed by back or an outside tap, so the user must press one of
        // the two buttons; each button's listener gets its own index, 0 or 1.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, new LauncherDialogClickListener(this, 0))
                .setNegativeButton(R.string.dialog_close, new LauncherDialogClickListener(this, 1))
                .show();
    }

    public final void handleDialogConfirm() {
        sendStartRequest();
    }

    @Override
    public final void onEnd(boolean licensed, String message) {
        // The licence answer can arrive after the user has left, so nothing is shown or started
        // for an activity that is already closing.
        if (isFinishing()) return;
        if (!licensed) {
            showErrorDialog(getString(R.string.err_licence_title), message);
            return;
        }
        // The progress bar appears only when the config load starts; its end shows an ad and moves
        // on whatever status, code or message it reports.
        new ConfigLoadTask(this, new ActionListener() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(String status, String code, String msg) {
                ((MyApplication) getApplication()).showAd(LauncherActivity.this);
                openNextScreen();
            }
        }).execute(null);
    }

    /** After the config: maintenance, a newer version, developer options or a VPN open DialogActivity, else MainActivity. */
    public final void openNextScreen() {
        Intent intent;
        if (AppConfig.isMaintenance) {
            intent = new Intent(this, DialogActivity.class).putExtra("from", "maintenance");
        } else if (AppConfig.appVersion > versionCode()) {
            intent = new Intent(this, DialogActivity.class).putExtra("from", "upgrade");
        } else if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            intent = new Intent(this, DialogActivity.class).putExtra("from", "developer");
        } else if (isVpn()) {
            intent = new Intent(this, DialogActivity.class).putExtra("from", "vpn");
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing here keeps the launcher out of the back stack, so back from the next screen
        // does not come here again.
        finish();
    }

    private boolean isVpn() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // With no active network the capabilities are null, which counts as no VPN.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
