// Stand-in for the maker's library licence-check listener (the launcher implements it; b_2 calls it).
package androidx.nemosofts;

public interface LicenseListener {
    void onEnd(boolean licensed, String message);
}
