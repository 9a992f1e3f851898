// Stand-in for Glide's registry factory (R8 name): p = build the registry from the Glide instance and its modules.
package android.support.v4.media.session;

import com.bumptech.glide.b_2;

import java.util.ArrayList;

public class a_2 {
    public static Object p(b_2 glide, ArrayList modules) {
        return modules == null ? new ArrayList<>() : new ArrayList<>(modules);
    }
}
