// Stand-in for androidx.fragment.app.FragmentStore: the added fragments in the order they were added.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentStore {
    final ArrayList<Fragment> added = new ArrayList<>();

    /** getFragments() */
    public List f() {
        return new ArrayList<>(added);
    }
}
