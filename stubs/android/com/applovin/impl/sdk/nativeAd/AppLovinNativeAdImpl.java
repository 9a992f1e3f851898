// Stand-in for AppLovin SDK internals (only the members library code calls; they do nothing).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
