// Stand-in for the Wortise SDK: the SDK start is accepted.
package com.wortise.ads;

import android.content.Context;

public class WortiseSdk {
    public static void initialize(Context context, String assetKey) {
    }
}
