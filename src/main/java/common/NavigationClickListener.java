package common;

import android.app.Activity;
import android.view.View;

/** Toolbar navigation clicks; 13 (and any other code) closes the screen. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public NavigationClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
