// Stand-in for RxJava 2's ObjectHelper (obfuscated a9.b_2).
package a9;

public final class b_2 {
    public static Object a(Object o, String message) {
        if (o == null) throw new NullPointerException(message);
        return o;
    }
}
