// Stand-in for Glide's DiskCacheProvider (obfuscated K1.h_2).
package K1;

public interface h_2 {
}
