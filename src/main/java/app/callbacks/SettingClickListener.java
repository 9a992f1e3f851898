package app.callbacks;

import android.content.res.Configuration;
import android.view.View;

import lantevik.youtube.video.activity.SettingActivity;

/**
 * Settings clicks. 0 closes; 2 light, 3 dark, 4 deep dark, 5 follow the system (pages 0 = day, 2 = night, as at first
 * start); 6 flips the mode; 7 clears the cache; 8, 9, 10 and 1 pick theme pages 0, 2, 3 and 1 in the current mode.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int code;

    public SettingClickListener(SettingActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        boolean dark = Boolean.TRUE.equals(activity.themeEngine.getIsThemeMode());
        switch (code) {
            case 0: activity.finish(); break;
            case 2: activity.applyTheme(false, 0); break;
            case 3: activity.applyTheme(true, 2); break;
            case 4: activity.applyTheme(true, 3); break;
            case 5:
                boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                activity.applyTheme(night, night ? 2 : 0);
                break;
            case 6: activity.applyTheme(!dark, activity.themeEngine.getThemePage()); break;
            case 7: new CacheClearTask(activity, 0).execute(null); break;
            case 8: activity.applyTheme(dark, 0); break;
            case 9: activity.applyTheme(dark, 2); break;
            case 10: activity.applyTheme(dark, 3); break;
            default: activity.applyTheme(dark, 1); break;
        }
    }
}
