// Stand-in for Vungle SDK internals (only the members library code calls; they do nothing).
package com.vungle.ads.internal;

public class q0_2 {
    public static Object a(Object lazy) {
        return null;
    }
}
