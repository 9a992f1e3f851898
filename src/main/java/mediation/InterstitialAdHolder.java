/*
 * Holds the mediation callback for an interstitial ad; it is null until assigned.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public class InterstitialAdHolder {
    public MediationAdCallback adCallback;
}
