// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class m1_2 {
    public static void c(m1_2 o) {
    }
    public static void d(m1_2 o) {
    }
    public static void e(m1_2 o) {
    }
    public static void f(m1_2 o) {
    }
    public static void g(m1_2 o) {
    }
}
