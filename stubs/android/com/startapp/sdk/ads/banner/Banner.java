// Stand-in for the StartApp SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain view showing the placeholder text "Ad". */
public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }
}
