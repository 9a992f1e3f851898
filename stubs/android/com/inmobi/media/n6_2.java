// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class n6_2 {
    public static void a(n6_2 o) {
    }
    public static void b(n6_2 o) {
    }
    public static void c(n6_2 o) {
    }
}
