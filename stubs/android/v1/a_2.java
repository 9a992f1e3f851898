// Stand-in for Glide's HttpGlideUrlLoader (obfuscated v1.a_2).
package v1;

public class a_2 implements u1.q_2 {
    public a_2(Object modelCache) {
    }
}
