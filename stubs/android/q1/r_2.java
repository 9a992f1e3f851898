// Stand-in for Glide's EngineJobListener (obfuscated q1.r_2).
package q1;

public interface r_2 {
}
