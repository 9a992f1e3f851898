// Stand-in for Glide's engine Resource (obfuscated q1.C_2).
package q1;

public interface C_2 {
}
