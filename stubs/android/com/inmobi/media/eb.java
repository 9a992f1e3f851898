// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class eb {
    public static void b(eb o) {
    }
    public static void c(eb o) {
    }
}
