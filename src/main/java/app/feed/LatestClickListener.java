/*
 * Click handler whose mode picks the action. With 0 it smoothly scrolls the latest list to the
 * top, and with any other value it calls loadLatest. The FAB uses 0 and the retry button uses 1.
 */
package app.feed;

import android.view.View;

public final class LatestClickListener implements View.OnClickListener {
    public final int mode;
    public final LatestFragment fragment;


    public LatestClickListener(LatestFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                fragment.recyclerView.smoothScrollToPosition(0);
                break;
            default:
                fragment.loadLatest();
                break;
        }

    }
}
