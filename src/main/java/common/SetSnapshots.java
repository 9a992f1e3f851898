package common;

import java.util.ArrayList;
import java.util.Set;

public final class SetSnapshots {
    /** A copy to iterate while the set itself changes. */
    public static ArrayList snapshot(Set set) {
        return new ArrayList(set);
    }
}
