/*
 * Holds the mediation callback for an app-open ad; it is null until assigned.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public class AppOpenAdHolder {
    public MediationAdCallback adCallback;
}
