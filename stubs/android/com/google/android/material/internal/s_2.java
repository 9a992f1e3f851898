// Stand-in for com.google.android.material.internal.ScrimInsetsFrameLayout (R8 name): c = insets, b = inset foreground.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class s_2 extends FrameLayout {
    public Rect c;
    public Drawable b;

    public s_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
