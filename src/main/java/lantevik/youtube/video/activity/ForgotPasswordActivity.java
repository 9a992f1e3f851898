/*
 * Sets up the forgot-password screen: a themed toolbar, an email field, a send button and a banner
 * ad loaded through ApiClient. The navigation icon and the send button both go to
 * ForgotPasswordClickListener, told apart by codes 0 and 1.
 */
package lantevik.youtube.video.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.material.ProgressDialog;

import app.callbacks.ForgotPasswordClickListener;

import lantevik.youtube.video.R;

import ui.ThemeHelper;

import utils.ApiClient;

public class ForgotPasswordActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public EditText email;
    public ApiClient presenter;

    @Override
    public final int j() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);
        ThemeHelper.applyStatusBar(this);
        ThemeHelper.applyWindowInsets(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        i(toolbar);
        if (g() != null) {
            g().R(true);
            g().S();
        }
        toolbar.setNavigationOnClickListener(new ForgotPasswordClickListener(this, 0));

        // presenter and progressDialog are assigned before the send listener is attached.
        presenter = new ApiClient(this);
        progressDialog = new ProgressDialog(this);

        email = findViewById(R.id.et_email);

        findViewById(R.id.bt_send).setOnClickListener(new ForgotPasswordClickListener(this, 1));

        LinearLayout adLayout = findViewById(R.id.ll_adView);
        presenter.showBannerAd(adLayout, "");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
