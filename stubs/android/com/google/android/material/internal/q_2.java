// Stand-in for com.google.android.material.internal.NavigationMenuPresenter (R8 name).
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

public class q_2 {
    public int B;
    public ViewGroup c;
    public boolean z;
    public View b;
}
