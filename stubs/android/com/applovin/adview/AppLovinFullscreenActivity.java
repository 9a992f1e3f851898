// Stand-in for AppLovin SDK internals (only the members library code calls; they do nothing).
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void b(AppLovinFullscreenActivity activity, Long value) {
    }
}
