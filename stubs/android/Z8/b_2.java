// Stand-in for RxJava 2's EmptyDisposable (obfuscated Z8.b_2).
package Z8;

public enum b_2 implements W8.b_2 {
    INSTANCE;

    @Override
    public void c() {
    }
}
