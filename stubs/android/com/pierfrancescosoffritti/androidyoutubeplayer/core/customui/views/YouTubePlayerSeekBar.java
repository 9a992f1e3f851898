// Stand-in for the YouTube player's seek bar: a plain row holding its current-time label.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YouTubePlayerSeekBar extends LinearLayout {
    public TextView h;

    public YouTubePlayerSeekBar(Context context) {
        this(context, null);
    }

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        h = new TextView(context);
        addView(h);
    }
}
