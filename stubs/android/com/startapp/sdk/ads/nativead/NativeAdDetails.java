// Stand-in for the StartApp SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.startapp.sdk.ads.nativead;

/** The placeholder ad: text "Ad", no image. */
public class NativeAdDetails {
    public String getImageUrl() {
        return null;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Ad";
    }

    public boolean isApp() {
        return false;
    }
}
