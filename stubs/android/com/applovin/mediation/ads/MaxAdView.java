// Stand-in for AppLovin MAX: loads succeed at once on the main looper with a placeholder "Ad".
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain view showing the placeholder text "Ad". */
public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }

    public void loadAd() {
    }
}
