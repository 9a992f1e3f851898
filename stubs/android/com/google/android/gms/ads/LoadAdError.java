// Stand-in for Google Mobile Ads (AdMob): loads succeed at once on the main looper with a placeholder "Ad".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
