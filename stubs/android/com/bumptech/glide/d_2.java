// Stand-in for a Glide/DivKit helper: colour text to a colour int.
package com.bumptech.glide;

import android.graphics.Color;

public class d_2 {
    public static int L(String color) {
        return Color.parseColor(color);
    }
}
