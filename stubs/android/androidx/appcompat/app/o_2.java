// Stand-in for an androidx serial executor (R8 name): d = scheduleNext.
package androidx.appcompat.app;

public class o_2 {
    public void d() {
    }
}
