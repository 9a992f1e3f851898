/*
 * Forwards video-size changes from a MediaPlayer, with the new width and height, to j9_2.c or
 * m7_2.a.
 */
package app.dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.j9_2;
import com.inmobi.media.m7_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final View view;

    public VideoSizeListener(View v, int k) {
        this.kind = k;
        this.view = v;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int w, int h) {
        View v = this.view;
        // The stored view must be a j9_2 for kind 0 and an m7_2 otherwise; a mismatch fails when
        // the callback fires.
        switch (kind) {
            case 0: j9_2.c((j9_2) v, mp, w, h); return;
            default: m7_2.a((m7_2) v, mp, w, h); return;
        }
    }
}
