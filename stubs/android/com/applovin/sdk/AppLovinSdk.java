// Stand-in for the AppLovin MAX SDK: the SDK start is accepted.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
