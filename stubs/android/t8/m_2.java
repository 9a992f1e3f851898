// Stand-in for DivKit's tab (obfuscated t8.m_2); b is its position.
package t8;

public class m_2 {
    public int b;
}
