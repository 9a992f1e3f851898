// Stand-in for Google UMP ConsentInformation.
package com.google.android.ump;

import android.app.Activity;

/**
 * Only the update request is declared here, while the UMP interface also has getConsentStatus and
 * isConsentFormAvailable.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
