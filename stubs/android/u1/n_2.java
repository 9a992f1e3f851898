// Stand-in for Glide's ModelCache (obfuscated u1.n_2).
package u1;

public class n_2 {
    public n_2(long size) {
    }
}
