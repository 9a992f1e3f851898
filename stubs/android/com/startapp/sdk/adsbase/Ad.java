// Stand-in for the StartApp SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.startapp.sdk.adsbase;

public class Ad {
}
