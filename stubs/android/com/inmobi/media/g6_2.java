// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class g6_2 {
    public static void a(g6_2 o) {
    }
    public static void a(g6_2 o, String s) {
    }
    public static void b(g6_2 o) {
    }
    public static void b(g6_2 o, String s) {
    }
    public static void c(g6_2 o) {
    }
    public static void c(g6_2 o, String s) {
    }
    public static void a(g6_2 o, boolean f, String s) {
    }
    public static void b(g6_2 o, boolean f, String s) {
    }
    public static void a(g6_2 o, String s1, String s2) {
    }
    public static void b(g6_2 o, String s1, String s2) {
    }
    public static void c(g6_2 o, String s1, String s2) {
    }
    public static void d(g6_2 o, String s1, String s2) {
    }
    public static void e(g6_2 o, String s1, String s2) {
    }
}
