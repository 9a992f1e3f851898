// Stand-in for RxJava 2's ListCompositeDisposable (obfuscated W8.a_2): add, dispose all, delete.
package W8;

import java.util.ArrayList;

public class a_2 implements b_2 {
    private ArrayList<b_2> list = new ArrayList<>();
    private volatile boolean disposed;

    public a_2(int kind) {
    }

    /** Adds d, or disposes it at once if this container is already disposed. */
    public boolean a(b_2 d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    list.add(d);
                    return true;
                }
            }
        }
        d.c();
        return false;
    }

    @Override
    public void c() {
        ArrayList<b_2> old;
        synchronized (this) {
            if (disposed) return;
            disposed = true;
            old = list;
            list = null;
        }
        for (b_2 d : old) d.c();
    }

    /** Removes d without disposing it. */
    public boolean d(b_2 d) {
        synchronized (this) {
            return !disposed && list.remove(d);
        }
    }
}
