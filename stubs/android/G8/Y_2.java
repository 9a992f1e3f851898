// Stand-in for DivKit's DivAction (obfuscated G8.Y_2): b is its enabled expression.
package G8;

public class Y_2 {
    public Object e;
    public Expr b;

    public static class Expr {
        public Object a(Object resolver) {
            return Boolean.TRUE;
        }
    }
}
