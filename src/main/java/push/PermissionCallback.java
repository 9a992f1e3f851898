package push;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Hears the answer to the notification permission request; the answer is only logged. */
public class PermissionCallback implements Continuation<Object> {
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Log.d("PermissionCallback", "notification permission: " + result);
    }
}
