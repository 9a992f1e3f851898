// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import java.util.HashMap;

public class dd {
    public static void a(HashMap map) {
    }

    public static void b(HashMap map) {
    }
}
