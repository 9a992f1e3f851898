// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class d6_2 {
    public static void b(d6_2 o) {
    }
    public static void c(d6_2 o) {
    }
    public static void d(d6_2 o) {
    }
    public static void e(d6_2 o) {
    }
}
