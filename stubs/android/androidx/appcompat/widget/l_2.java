// Stand-in for androidx.appcompat.widget.ActionMenuPresenter (R8 name): d = its menu, A = open submenu id.
package androidx.appcompat.widget;

public class l_2 {
    public Object d;
    public int A;
    public menu.PresenterCallback g;
}
