// Stand-in for androidx.core's Pools.Pool (obfuscated D3.f_2).
package D3;

public interface f_2 {
}
