// Stand-in for IronSource internals (only the members library code calls; they do nothing).
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 controller, String value) {
    }

    public static class r_2 {
        public static void a(r_2 owner, String value) {
        }
    }
}
