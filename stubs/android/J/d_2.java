// Stand-in for an obfuscated Glide supplier pair (J.d_2).
package J;

public class d_2 {
    public Object d, f;
}
