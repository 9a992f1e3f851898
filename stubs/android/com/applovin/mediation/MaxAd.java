// Stand-in for AppLovin MAX: loads succeed at once on the main looper with a placeholder "Ad".
package com.applovin.mediation;

public interface MaxAd {
}
