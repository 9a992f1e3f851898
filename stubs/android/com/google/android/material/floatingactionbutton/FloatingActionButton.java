// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (R8: f = show, d = hide).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Both f and d ignore fromUser and switch visibility at once, with no animation.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void f(boolean fromUser) {
        setVisibility(VISIBLE);
    }

    public void d(boolean fromUser) {
        setVisibility(GONE);
    }
}
