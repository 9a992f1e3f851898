/*
 * Callback that is handed an Android Intent and returns nothing.
 */
package services;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
