// Stand-in for an androidx.appcompat menu popup (R8 name): e = anchor view.
package androidx.appcompat.app;

import android.view.View;

public class O_2 {
    public View e;
}
