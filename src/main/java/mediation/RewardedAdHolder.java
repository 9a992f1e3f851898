/*
 * Holds the rewarded-ad mediation callback; it is null until assigned.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class RewardedAdHolder {
    public MediationRewardedAdCallback adCallback;
}
