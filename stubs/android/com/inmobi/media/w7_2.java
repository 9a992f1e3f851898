// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class w7_2 {
    public static void a(w7_2 o) {
    }
    public static void b(w7_2 o) {
    }
    public static void d(w7_2 o) {
    }
    public static void e(w7_2 o) {
    }
}
