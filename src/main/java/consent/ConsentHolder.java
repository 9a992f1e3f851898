package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/** The screen asking for consent and the consent state it asked. */
public class ConsentHolder {
    public Activity activity;
    public ConsentInformation consentInformation;
}
