// Stand-in for an R8-merged androidx.appcompat.widget callback interface.
package androidx.appcompat.widget;

public interface X_2 {
    boolean b();

    void f(int value);
}
