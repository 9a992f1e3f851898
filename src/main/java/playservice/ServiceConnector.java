package playservice;

import android.os.Handler;

/** Connection to the review service; its requests run on this handler. */
public class ServiceConnector {
    public final Handler handler;

    public ServiceConnector(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
