// Stand-in for an R8-merged Material internal class built from two collaborators.
package com.google.android.material.internal;

public class x_2 {
    public x_2(Object first, Object second) {
    }
}
