// Stand-in for the Wortise SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.wortise.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain view showing the placeholder text "Ad". */
public class BannerAd extends FrameLayout {
    public BannerAd(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd() {
    }
}
