/*
 * Listener for a request whose reply brings status, code, message and a list.
 */
package app.listeners;

import java.util.ArrayList;

public interface ApiResponseListener {
    void onStart();

    void onEnd(String status, String code, String msg, ArrayList<Object> list);
}
