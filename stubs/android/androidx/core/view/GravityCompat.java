// Stand-in for androidx.core.view.GravityCompat.
package androidx.core.view;

public final class GravityCompat {
    public static final int START = 8388611;
    public static final int END = 8388613;
}
