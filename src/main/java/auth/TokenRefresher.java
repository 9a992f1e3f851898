package auth;

import android.os.Handler;

import logging.Logger;

/** Token refresh schedule: back-off, next refresh time, the handler and task that run it. */
public class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher");
    public long backoffSeconds = 30;
    public long refreshAtMillis;
    public Handler handler;
    public Runnable refreshTask;
}
