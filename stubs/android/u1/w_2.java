// Stand-in for Glide's MultiModelLoaderFactory (obfuscated u1.w_2).
package u1;

public class w_2 {
}
