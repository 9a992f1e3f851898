// Stand-in for RxJava 2's Scheduler (obfuscated U8.n_2).
package U8;

import java.util.concurrent.TimeUnit;

public abstract class n_2 {
    public abstract m_2 a();

    public abstract W8.b_2 c(Runnable run, TimeUnit unit);
}
