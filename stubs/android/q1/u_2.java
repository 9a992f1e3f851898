// Stand-in for Glide's EngineResource.ResourceListener (obfuscated q1.u_2).
package q1;

public interface u_2 {
}
