// Stand-in for Unity Ads internals (only the members library code calls; they do nothing).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
