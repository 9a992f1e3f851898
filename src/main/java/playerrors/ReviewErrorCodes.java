package playerrors;

import java.util.HashMap;

/** Review error code to its message and to its anchor on the error-code reference page. */
public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "ERROR_PLAY_STORE_NOT_FOUND");
    }
}
