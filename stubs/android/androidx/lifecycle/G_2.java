// Stand-in for androidx.lifecycle.Observer (R8 name): q = onChanged.
package androidx.lifecycle;

public interface G_2 {
    void q(Object value);
}
