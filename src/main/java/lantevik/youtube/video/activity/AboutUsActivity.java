/*
 * Shows the app's contact details taken from the global AppConfig.settings and wires six rows to
 * AboutUsClickListener instances built with this activity, one ApiClient and indices 0 to 5.
 * onItemClick picks an action by comparing its url argument with item string resources, so the
 * string passed, not the position, decides what happens. The actions share the app, rate it, open
 * the website, more-apps link, WhatsApp chat or an email draft, and openUrl supplies a scheme for
 * links that lack one.
 */
package lantevik.youtube.video.activity;

import common.NavigationClickListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.material.Toasty;

import app.callbacks.AboutUsClickListener;

import config.AppConfig;

import lantevik.youtube.video.R;

import ui.ThemeHelper;

import app.listeners.ItemClickCallback;

import model.AppSettings;

import utils.ApiClient;

public class AboutUsActivity extends AppCompatActivity implements ItemClickCallback {

    public TextView name, email, website, phone, address, version;

    @Override
    public final int j() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);
        ThemeHelper.applyStatusBar(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        i(toolbar);
        if (g() != null) {
            g().R(true);
            g().S();
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 13));

        name = findViewById(R.id.tv_name);
        email = findViewById(R.id.tv_email);
        website = findViewById(R.id.tv_website);
        phone = findViewById(R.id.tv_phone);
        address = findViewById(R.id.tv_address);
        version = findViewById(R.id.tv_version);

        AppSettings settings = AppConfig.settings;
        // With no settings loaded, every text view keeps whatever the layout gave it, the version
        // included.
        if (settings != null) {
            // trim is called on each field, so all five must be non-null; a value of only spaces
            // is shown as empty text.
            if (settings.appName.trim().isEmpty()) {
                name.setText("");
            } else {
                name.setText(settings.appName);
            }
            if (settings.email.trim().isEmpty()) {
                email.setText("");
            } else {
                email.setText(settings.email);
            }
            if (settings.website.trim().isEmpty()) {
                website.setText("");
            } else {
                website.setText(settings.website);
            }
            if (settings.phone.trim().isEmpty()) {
                phone.setText("");
            } else {
                phone.setText(settings.phone);
            }
            if (settings.address.trim().isEmpty()) {
                address.setText("");
            } else {
                address.setText(settings.address);
            }
            // The version text is a fixed literal, not read from settings or the package.
            version.setText("10.0.0");

        }

        ApiClient apiClient = new ApiClient(this, this);

        // The index is the only thing telling the six listeners apart.
        findViewById(R.id.ll_share).setOnClickListener(new AboutUsClickListener(this, apiClient, 0));
        findViewById(R.id.ll_rate).setOnClickListener(new AboutUsClickListener(this, apiClient, 1));
        findViewById(R.id.ll_more_apps).setOnClickListener(new AboutUsClickListener(this, apiClient, 2));
        findViewById(R.id.ll_web).setOnClickListener(new AboutUsClickListener(this, apiClient, 3));
        findViewById(R.id.ll_phone).setOnClickListener(new AboutUsClickListener(this, apiClient, 4));
        findViewById(R.id.ll_email).setOnClickListener(new AboutUsClickListener(this, apiClient, 5));
    }

    @Override
    public final void onItemClick(int position, String url) {
        // Only an empty url is rejected here; a null url passes but matches none of the string
        // comparisons below, so it also does nothing.
        if (url == null || !url.isEmpty()) {
            if (getResources().getString(R.string.item_share).equals(url)) {
                final String appPackageName = getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Builds the store listing link from the package name, so package "a.b" gives a
                // link ending in "?id=a.b".
                String shareBody = "http://play.google.com/store/apps/details?id=" + appPackageName;
                sendIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share"));

            } else if (getResources().getString(R.string.item_rate).equals(url)) {
                openUrl("http://play.google.com/store/apps/details?id=" + getPackageName());

            } else if (getResources().getString(R.string.item_web).equals(url)) {
                // The website may be null or lack a scheme; openUrl handles both cases.
                openUrl(AppConfig.settings.website);

            } else if (getResources().getString(R.string.item_phone).equals(url)) {
                String phone = AppConfig.settings.phone;
                // An empty phone number does nothing at all.
                if (!phone.isEmpty()) {
                    String whatsappUrl = "https://api.whatsapp.com/send?phone="+phone;
                    try {
                        // getPackageInfo throws NameNotFoundException when WhatsApp is not
                        // installed; the chat is then skipped and the failure only logged.
                        getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                        whatsappIntent.setData(Uri.parse(whatsappUrl));
                        startActivity(whatsappIntent);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e(AboutUsActivity.class.getSimpleName(), "Failed to whatsapp", e);
                    }
                }
            } else if (getResources().getString(R.string.item_email).equals(url)) {
                String[] recipients = {AppConfig.settings.email};
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "note");
                // Starting the intent only when some app resolves mailto avoids an
                // ActivityNotFoundException on devices without a mail client.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }

            } else if (getResources().getString(R.string.item_more_apps).equals(url)) {
                openUrl(AppConfig.settings.moreAppsUrl);

            }
        }
    }

    public final void openUrl(String url) {
        if (url == null) {
            Toasty.makeText(this, "Invalid URL", Toast.LENGTH_SHORT);
            return;
        }
        if (!url.contains("http://") && !url.contains("https://")) {
            if (!url.isEmpty()) {
                String urlStart = "http://";
                Intent intent = new Intent(
                        Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlStart + url));
                startActivity(intent);
            } else {
                Toasty.makeText(this, "Invalid URL", Toast.LENGTH_SHORT);
            }
        } else {
            Intent intent = new Intent(
                    Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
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
