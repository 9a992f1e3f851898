// Stand-in for androidx.appcompat.widget.Toolbar.OnMenuItemClickListener (R8 name).
package androidx.appcompat.widget;

public interface c1_2 {
}
