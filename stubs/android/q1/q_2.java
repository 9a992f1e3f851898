// Stand-in for Glide's EngineJob (obfuscated q1.q_2).
package q1;

public class q_2 {
    public q_2(t1.d_2 diskCache, t1.d_2 source, t1.d_2 unlimited, t1.d_2 animation, r_2 jobListener, u_2 resourceListener, D3.f_2 pool) {
    }
}
