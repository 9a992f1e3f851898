package app.view;

import android.view.View;

/** The slider page's overlay: shown while the page has an image. */
public class ViewTracker {
    public View view;

    public ViewTracker(int kind) {
    }

    public void track(String imageUrl) {
        view.setVisibility(imageUrl == null || imageUrl.isEmpty() || imageUrl.equals("null") ? View.GONE : View.VISIBLE);
    }
}
