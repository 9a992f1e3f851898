// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class h2_2 {
    public static void a(e5_2 o, String s, boolean f, w1_2 l) {
    }
    public static void b(e5_2 o, String s, boolean f, w1_2 l) {
    }
}
