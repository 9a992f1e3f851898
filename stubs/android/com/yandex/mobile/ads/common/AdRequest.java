// Stand-in for the Yandex Mobile Ads SDK: loads succeed at once on the main looper; showing reports shown, then dismissed.
package com.yandex.mobile.ads.common;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
