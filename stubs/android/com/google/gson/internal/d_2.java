// Stand-in for a Gson internal helper: troubleshooting links and the reflection-filter check.
package com.google.gson.internal;

import java.util.List;

public final class d_2 {
    public static String e(String id) {
        return "the Gson troubleshooting guide, section " + id;
    }

    public static Object g(List filters) {
        return null;
    }
}
