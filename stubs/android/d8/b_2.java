// Stand-in for an obfuscated DivKit holder (d8.b_2).
package d8;

public class b_2 {
    public static Object a;
}
