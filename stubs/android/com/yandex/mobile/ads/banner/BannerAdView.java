// Stand-in for the Yandex Mobile Ads SDK: loads succeed at once on the main looper; showing reports shown, then dismissed.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

/** A plain view showing the placeholder text "Ad". */
public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
