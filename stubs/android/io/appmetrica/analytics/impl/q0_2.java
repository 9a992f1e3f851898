// Stand-in for an AppMetrica SDK internal (R8 name): the one member library code calls.
package io.appmetrica.analytics.impl;

public class q0_2 {
    public Object p() {
        return null;
    }
}
