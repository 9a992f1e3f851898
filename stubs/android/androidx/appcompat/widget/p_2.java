// Stand-in for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener (R8 name).
package androidx.appcompat.widget;

public interface p_2 {
}
