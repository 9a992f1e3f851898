// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class e9_2 {
    public static void A(e9_2 o) {
    }
    public static void D(e9_2 o) {
    }
    public static void E(e9_2 o) {
    }
    public static void B(e9_2 o, AdMetaInfo info) {
    }

    public static void C(e9_2 o, AdMetaInfo info) {
    }
}
