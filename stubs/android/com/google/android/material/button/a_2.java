// Stand-in for an R8-merged Material callback interface.
package com.google.android.material.button;

public interface a_2 {
    void g(int value, float fraction);

    void l(int value);
}
