/*
 * Declares continuation-based operations on stored in-app messages: clearing the cache, listing
 * them and saving one. Each operation receives its result through the passed Continuation.
 */
package app.inappmessages;

import com.onesignal.inAppMessages.internal.InAppMessage;

import java.util.List;

import app.lang.Unit;

import app.coroutines.Continuation;

public interface InAppMessageRepository {
    public Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);

    public Object listInAppMessages(Continuation<? super List<InAppMessage>> continuation);

    public Object saveInAppMessage(InAppMessage inAppMessage, Continuation<? super Unit> continuation);
}
