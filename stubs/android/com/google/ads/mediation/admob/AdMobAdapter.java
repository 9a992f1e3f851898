// Stand-in for the AdMob mediation adapters (class literals only).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
