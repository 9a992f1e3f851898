// Stand-in for Unity Ads: loads succeed at once on the main looper; showing reports start, then complete.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain view showing the placeholder text "Ad". */
public class BannerView extends FrameLayout {
    public BannerView(Context context, String placementId, UnityBannerSize size) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }

    public void load() {
    }
}
