/*
 * Runs one of two background jobs, picked by the action code given to the constructor. Action 0
 * empties the app's internal and external cache directories for SettingActivity. Any other value
 * saves the current video's id through SessionStore for VideoPlayerActivity. The BackgroundTask
 * base drives the order: onPreExecute shows the settings progress dialog, doInBackground does the
 * work and returns "1" or "0", and onPostExecute dismisses the dialog, shows a toast and resets
 * the size label. The activity must be a SettingActivity for action 0 and a VideoPlayerActivity
 * otherwise, or the casts throw.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.nemosofts.AppCompatActivity;

import java.io.File;

import files.FileUtils;
import lantevik.youtube.video.activity.SettingActivity;
import lantevik.youtube.video.activity.VideoPlayerActivity;
import app.utils.SessionStore;
import network.BackgroundTask;
import lantevik.youtube.video.R;

public final class CacheClearTask extends BackgroundTask {

    /**
     * Picks the job: 0 clears the caches, and every other value saves the video id.
     */
    public final int action;
    public final AppCompatActivity activity;

    public CacheClearTask(AppCompatActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object param) {
        // Stays "0" unless the chosen job reaches its end; for example, an exception while reading
        // the external cache directory breaks out early and "0" is returned.
        String result = "0";

        switch (action) {

            case 0:
                // clear the internal and the external cache directories
                SettingActivity settingActivity = (SettingActivity) activity;
                File appCacheSDCard;
                try {
                    // The contents are deleted first, then the directory itself, each in its own
                    // catch so that a failure in one step does not stop the other.
                    File AppCache = settingActivity.getCacheDir();
                    if (AppCache != null) {
                        try {
                            if (AppCache.isDirectory()) {
                                FileUtils.deleteDir(AppCache);
                            }
                        } catch (Exception ignore) {
                        }
                        try {
                            AppCache.delete();
                        } catch (Exception ignore) {
                        }
                    }
                    // Read inside the outer try, so a failure here skips the external cleanup
                    // entirely and the result stays "0".
                    appCacheSDCard = settingActivity.getExternalCacheDir();
                } catch (Exception ignore) {
                    break;
                }
                // getExternalCacheDir returns null when shared storage is not available; cleanup
                // is then skipped, but the result still becomes "1".
                if (appCacheSDCard != null) {
                    try {
                        if (appCacheSDCard.isDirectory()) {
                            FileUtils.deleteDir(appCacheSDCard);
                        }
                    } catch (Exception ignore) {
                    }
                    try {
                        appCacheSDCard.delete();
                    } catch (Exception ignore) {
                    }
                }
                // Set even when individual deletions threw, because those exceptions are swallowed
                // above.
                result = "1";
                break;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
                try {
                    // With no video loaded nothing is saved, yet the result is still "1".
                    if (videoPlayerActivity.video != null) {
                        new SessionStore(videoPlayerActivity).save(videoPlayerActivity.video.id);
                    }
                    result = "1";
                } catch (Exception ignore) {
                }
                break;
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object param) {
        switch (action) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) activity;
                // A closing screen gets no dialog, toast or label update; the returned result
                // string is not checked, so on a live screen the success toast shows for action 0
                // either way.
                if (!settingActivity.isFinishing()) {
                    settingActivity.progressDialog.dismiss();
                    Toast.makeText(settingActivity, settingActivity.getString(R.string.cache_cleared), Toast.LENGTH_SHORT).show();
                    settingActivity.cacheSizeView.setText("0 MB");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPreExecute() {
        switch (action) {
            case 0:
                ((SettingActivity)activity).progressDialog.show();
                break;
            default:
                break;
        }
    }
}
