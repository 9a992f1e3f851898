// Stand-in for RxJava 2's Scheduler.Worker (obfuscated U8.m_2).
package U8;

import java.util.concurrent.TimeUnit;

public abstract class m_2 implements W8.b_2 {
    public abstract W8.b_2 a(Runnable run, TimeUnit unit);

    public abstract void c();
}
