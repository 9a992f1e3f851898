// Stand-in for an obfuscated Glide file opener (u1.y_2).
package u1;

public class y_2 {
    public y_2(int kind) {
    }
}
