// Stand-in for Glide's FactoryPools.Factory (obfuscated L1.a_2).
package L1;

public interface a_2 {
    Object a();
}
