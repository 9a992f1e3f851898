// Stand-in for androidx.appcompat.widget.Toolbar's menu-item listener (R8 name): b = the toolbar.
package androidx.appcompat.widget;

public class Y0_2 implements p_2 {
    public Toolbar b;
}
