package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import lantevik.youtube.video.activity.MainActivity;

/** The main screen's back callback (app code the shrinker moved here): back goes through handleNavigationClick(). */
public final class MainBackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainBackPressedCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleNavigationClick();
    }
}
