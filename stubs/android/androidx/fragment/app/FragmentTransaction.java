// Stand-in for androidx.fragment.app.FragmentTransaction.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;

    /** transition */
    public int f;
}
