// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class l0_2$c {
    public static void a(l0_2 o, byte b) {
    }
}
