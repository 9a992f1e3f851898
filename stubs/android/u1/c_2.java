// Stand-in for an obfuscated Glide model loader (u1.c_2).
package u1;

public class c_2 implements q_2 {
    public c_2(y_2 opener, int kind) {
    }
}
