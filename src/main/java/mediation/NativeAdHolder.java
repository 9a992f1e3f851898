/*
 * Holds the mediation callback for a native ad; it is null until assigned.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public class NativeAdHolder {
    public MediationAdCallback adCallback;
}
