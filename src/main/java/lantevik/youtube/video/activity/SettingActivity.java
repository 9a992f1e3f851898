/*
 * Settings screen that shows the stored theme choice and the cache usage, and applies new theme
 * settings by rebuilding itself. onCreate themes the bars, sets up the toolbar, fades the preview
 * in and sums the internal and external cache folders into a readable size. It gives the button
 * for the stored theme page a yellow background and white text, while the other three stay dark
 * with title-coloured text. Rows and theme buttons all route to SettingClickListener with separate
 * codes. applyTheme saves mode and page to ThemeEngine and calls recreate(), so the next onCreate
 * reads the new page and redraws the selection.
 */
package lantevik.youtube.video.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.theme.ColorUtils;
import androidx.nemosofts.theme.ThemeEngine;

import app.callbacks.SettingClickListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

import config.AppConfig;

import lantevik.youtube.video.R;

import ui.ThemeHelper;


public class SettingActivity extends AppCompatActivity {

    public ThemeEngine themeEngine;
    public ProgressDialog progressDialog;
    public TextView themeDefaultView, themeSecondView, themeThirdView, themeFourthView;
    public ImageView themePreviewImage;
    final public static int defaultMode = MODE_PRIVATE;
    public TextView cacheSizeView;

    @Override
    public final int j() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyStatusBar(this);
        ThemeHelper.applyNavigationBar(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        i(toolbar);
        if (g() != null) {
            g().R(true);
            g().S();
        }
        toolbar.setNavigationOnClickListener(new SettingClickListener(this,0));

        themeEngine      = new ThemeEngine(this);
        progressDialog   = new ProgressDialog(this);

        themeDefaultView  = findViewById(R.id.tv_mode_default);
        themeSecondView   = findViewById(R.id.tv_mode_second);
        themeFourthView   = findViewById(R.id.tv_mode_fourth);
        themeThirdView    = findViewById(R.id.tv_mode_third);

        themePreviewImage = findViewById(R.id.theme_preview_image);

        // An animator failure is only logged, so the rest of the screen is still set up.
        try {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(themePreviewImage, View.ALPHA, 0.0f, 1.0f);
            alphaAnimator.setDuration(1500);
            alphaAnimator.start();
        } catch (Exception e) {
            Log.e("SettingActivity", "Error object animator", e);
        }

        cacheSizeView = findViewById(R.id.tv_cache_size);
        // getExternalCacheDir() can return null when external storage is unavailable.
        // getDirectorySize then returns 0 for it instead of failing.
        long totalCacheSize = getDirectorySize(getCacheDir()) +
                getDirectorySize(getExternalCacheDir());
        // Human-readable size in 1024-based units
        String sizeText;
        // Zero covers empty or unreadable caches. It also keeps Math.log10 from being called on 0,
        // which would give negative infinity.
        if (totalCacheSize <= 0) {
            sizeText = "0 Bytes";
        } else {
            String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
            double size = totalCacheSize;
            // The unit index is the base-1024 logarithm, truncated. Example: 1,536,000 bytes gives
            // 6.186 / 3.010 = 2.05, truncated to 2, so the size is 1,536,000 / 1,048,576 = 1.46,
            // formatted as "1.5 MB". For 500 bytes the index is 0 and the text is "500 Bytes".
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
            sizeText = new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
        }
        cacheSizeView.setText(sizeText);

        // Page 0 highlights the default view, 1 the fourth, 2 the second and 3 the third, each
        // with its own preview image. For any other value the views keep what the layout defines.
        int themePage = themeEngine.getThemePage();
        if (themePage == 0) {
            themeDefaultView.setBackgroundResource(R.drawable.button_yellow);
            themeSecondView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeThirdView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeFourthView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeDefaultView.setTextColor(ColorUtils.colorWhite(this));
            themeSecondView.setTextColor(ColorUtils.colorTitle(this));
            themeThirdView.setTextColor(ColorUtils.colorTitle(this));
            themeFourthView.setTextColor(ColorUtils.colorTitle(this));
            themePreviewImage.setImageResource(R.drawable.img_theme_preview_5);
        } else if (themePage == 1) {
            themeDefaultView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeSecondView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeThirdView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeFourthView.setBackgroundResource(R.drawable.button_yellow);
            themeDefaultView.setTextColor(ColorUtils.colorTitle(this));
            themeSecondView.setTextColor(ColorUtils.colorTitle(this));
            themeThirdView.setTextColor(ColorUtils.colorTitle(this));
            themeFourthView.setTextColor(ColorUtils.colorWhite(this));
            themePreviewImage.setImageResource(R.drawable.img_theme_preview_3);
        } else if (themePage == 2) {
            themeDefaultView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeSecondView.setBackgroundResource(R.drawable.button_yellow);
            themeThirdView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeFourthView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeDefaultView.setTextColor(ColorUtils.colorTitle(this));
            themeSecondView.setTextColor(ColorUtils.colorWhite(this));
            themeThirdView.setTextColor(ColorUtils.colorTitle(this));
            themeFourthView.setTextColor(ColorUtils.colorTitle(this));
            themePreviewImage.setImageResource(R.drawable.img_theme_preview_4);
        } else if (themePage == 3) {
            themeDefaultView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeSecondView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeThirdView.setBackgroundResource(R.drawable.button_yellow);
            themeFourthView.setBackgroundResource(R.drawable.button_voilet_dark);
            themeDefaultView.setTextColor(ColorUtils.colorTitle(this));
            themeSecondView.setTextColor(ColorUtils.colorTitle(this));
            themeThirdView.setTextColor(ColorUtils.colorWhite(this));
            themeFourthView.setTextColor(ColorUtils.colorTitle(this));
            themePreviewImage.setImageResource(R.drawable.img_theme_preview_2);
        }

        findViewById(R.id.rl_light).setOnClickListener(new SettingClickListener(this,2));
        findViewById(R.id.rl_dark).setOnClickListener(new SettingClickListener(this,3));
        findViewById(R.id.rl_dark_one).setOnClickListener(new SettingClickListener(this,4));
        findViewById(R.id.rl_followed_system).setOnClickListener(new SettingClickListener(this,5));
        findViewById(R.id.rl_mode).setOnClickListener(new SettingClickListener(this,6));
        findViewById(R.id.rl_theme_mode).setOnClickListener(new SettingClickListener(this,7));

        // The four theme views use codes 8, 9, 10 and 1, in the order default, second, third,
        // fourth. This order does not follow the page numbers used above.
        themeDefaultView.setOnClickListener(new SettingClickListener(this,8));
        themeSecondView.setOnClickListener(new SettingClickListener(this,9));
        themeThirdView.setOnClickListener(new SettingClickListener(this,10));
        themeFourthView.setOnClickListener(new SettingClickListener(this,1));
    }

    // Sum of the sizes of all files below the directory; 0 when it cannot be read
    public static long getDirectorySize(File dir) {
        long size = 0;
        try {
            // A null directory, or a listFiles() that returns null for a non-directory or an
            // unreadable folder, throws here. The catch then returns what was summed so far, which
            // is 0 at the top level. Nested folders are summed by recursion, and a failing
            // subfolder adds only its own partial total while the outer loop goes on.
            for (File file : Objects.requireNonNull(dir.listFiles())) {
                if (file != null && file.isDirectory()) {
                    size += getDirectorySize(file);
                } else if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        } catch (Exception ignored) {}
        return size;
    }

    public void applyTheme(Boolean mode, int position) {
        // Mode and page are stored before recreate() so the rebuilt activity's onCreate reads the
        // new page. AppConfig.isRecreate is set before the rebuild.
        themeEngine.setThemeMode(mode);
        themeEngine.setThemePage(position);
        AppConfig.isRecreate = true;
        // recreate() destroys and rebuilds this activity, so every view, listener, highlight and
        // the cache size are set up again in onCreate.
        recreate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
