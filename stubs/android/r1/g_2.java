// Stand-in for Glide's ArrayPool (obfuscated r1.g_2).
package r1;

public interface g_2 {
    Object d(Class<?> arrayClass, int size);

    void h(Object array);
}
