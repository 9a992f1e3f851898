// Stand-in for Glide's GlideExecutor (obfuscated t1.d_2).
package t1;

public class d_2 {
}
