// Stand-in for DivKit's tab item (obfuscated J7.a_2): a.c is the tab's action.
package J7;

public class a_2 {
    public Item a;

    public static class Item {
        public G8.Y_2 c;
    }
}
