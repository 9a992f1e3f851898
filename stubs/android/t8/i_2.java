// Stand-in for DivKit's tab-selected listener (obfuscated t8.i_2).
package t8;

public interface i_2 {
    void b(m_2 tab);

    void g(m_2 tab);
}
