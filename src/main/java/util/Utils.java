package util;

import com.google.android.gms.ads.AdError;
import consent.BitSource;

public final class Utils {
    /** Bits taken by a vendor range field at position: a count, then per entry a range flag and one or two 16-bit ids. */
    public static int rangeLength(BitSource reader, int position) {
        int count = reader.readCount(position);
        int end = position + 12;
        for (int i = 0; i < count; i++) {
            end += reader.readBit(end) ? 33 : 17;
        }
        return end - position;
    }

    public static AdError createAdapterError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.pangle");
    }
}
