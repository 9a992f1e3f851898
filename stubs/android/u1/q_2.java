// Stand-in for Glide's ModelLoader (obfuscated u1.q_2).
package u1;

public interface q_2 {
}
