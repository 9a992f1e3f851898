// Stand-in for Glide's DecodeJob (obfuscated q1.j).
package q1;

public class j {
    public j(K1.h_2 diskCacheProvider, D3.f_2 pool) {
    }
}
