// Stand-in for StartApp SDK internals (only the members library code calls; they do nothing).
package com.startapp.sdk.internal;

public class k8_2 {
    public void b(Boolean value) {
    }
}
