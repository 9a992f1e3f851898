// Stand-in for Glide's ModelLoaderFactory (obfuscated u1.r_2).
package u1;

public interface r_2 {
    q_2 e(w_2 multiFactory);
}
