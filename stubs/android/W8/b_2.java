// Stand-in for RxJava 2's Disposable (obfuscated W8.b_2); c() disposes.
package W8;

public interface b_2 {
    void c();
}
