// Stand-in for the AES helper's shared instance (read and ignored by callers).
package e7;

public class b_2 {
    public static Object a;
}
