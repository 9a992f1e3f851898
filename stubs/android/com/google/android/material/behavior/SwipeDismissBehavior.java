// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (f = swipe direction).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public int f = 2;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
