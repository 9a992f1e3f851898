/*
 * Click handler for the recent-videos screen whose mode picks the action. With 0 it smoothly
 * scrolls to the top. With any other value it reads the user id from SessionStore, stores it on
 * the fragment, and calls loadRecent when the id is non-empty.
 */
package app.feed;

import android.view.View;

import app.utils.SessionStore;

import lantevik.youtube.video.R;

public final class RecentClickListener implements View.OnClickListener {
    public final int mode;
    public final RecentVideosFragment fragment;


    public RecentClickListener(RecentVideosFragment fragment, int mode) {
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
                try {
                    fragment.userId = new SessionStore(fragment.getActivity()).getUserId();
                    if (!fragment.userId.isEmpty()) {
                        fragment.loadRecent();
                    }else {
                        fragment.message = fragment.getString(R.string.err_please_login);
                        fragment.showContentOrEmpty();
                    }
                }catch (Exception e){
                    fragment.message = fragment.getString(R.string.err_please_login);
                    fragment.showContentOrEmpty();
                }
                break;
        }

    }

}
