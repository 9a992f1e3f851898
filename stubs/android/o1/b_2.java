// Stand-in for Glide's Encoder (obfuscated o1.b_2).
package o1;

import java.io.File;

public interface b_2 {
    boolean h(Object data, File file, i_2 options);
}
