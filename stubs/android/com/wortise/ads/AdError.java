// Stand-in for the Wortise SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.wortise.ads;

public enum AdError {
    NO_FILL
}
