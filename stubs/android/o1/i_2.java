// Stand-in for Glide's Options (obfuscated o1.i_2).
package o1;

public class i_2 {
}
