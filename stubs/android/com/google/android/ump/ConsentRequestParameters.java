// Stand-in for Google UMP ConsentRequestParameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * This is a public field here, while UMP exposes the flag through isTagForUnderAgeOfConsent().
     */
    public final boolean underAgeOfConsent;

    ConsentRequestParameters(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static final class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAge);
        }
    }
}
