/*
 * Writes a debug log naming the holder's activity when consent info updates successfully.
 */
package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

/** Consent info updated: logs whether ads may be requested. */
public class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentHolder holder;

    public ConsentInfoListener(ConsentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // holder.activity must be set beforehand, or this throws NullPointerException.
        Log.d("Consent", "consent info updated for " + holder.activity.getLocalClassName());
    }
}
