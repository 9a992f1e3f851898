// Stand-in for RxJava 2's RxJavaPlugins (obfuscated n9.a_2): error reporting and scheduler init.
package n9;

import java.util.concurrent.Callable;

public final class a_2 {
    /** Prints the error and hands it to the current thread's uncaught-exception handler. */
    public static void A(Throwable error) {
        error.printStackTrace();
        Thread t = Thread.currentThread();
        t.getUncaughtExceptionHandler().uncaughtException(t, error);
    }

    public static U8.n_2 c(Callable<U8.n_2> supplier) {
        try {
            return (U8.n_2) a9.b_2.a(supplier.call(), "Scheduler Callable result can't be null");
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
