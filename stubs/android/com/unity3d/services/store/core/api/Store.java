// Stand-in for Unity Ads internals (only the members library code calls; they do nothing).
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer id, String value) {
    }
}
