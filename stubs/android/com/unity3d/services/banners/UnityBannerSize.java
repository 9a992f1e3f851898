// Stand-in for Unity Ads: loads succeed at once on the main looper; showing reports start, then complete.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
