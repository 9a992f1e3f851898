// Stand-in for an R8-merged androidx.appcompat.widget holder of supplier objects.
package androidx.appcompat.widget;

public class k1 {
    public Object b, c, d, f, g, h, i;
}
