// Stand-in for Vungle SDK internals (only the members library code calls; they do nothing).
package com.vungle.ads;

public class N {
    public static void a(N owner, g1_2 value) {
    }
}
