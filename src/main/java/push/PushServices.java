package push;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The push SDK instance, created on first use. */
public final class PushServices {
    public static final Lazy<Object> instance = LazyKt.lazy(com.onesignal.internal.c_2::new);
}
