// Stand-in for DivKit's tabs holder (obfuscated t8.x_2).
package t8;

import java.util.List;

public class x_2 {
    public Object K;
    public List L;
}
