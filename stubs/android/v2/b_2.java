// Stand-in for Material's BottomSheetBehavior: its list of callbacks.
package v2;

import java.util.ArrayList;

public class b_2 {
    public final ArrayList Y = new ArrayList();
}
