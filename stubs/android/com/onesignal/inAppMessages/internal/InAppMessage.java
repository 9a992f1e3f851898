// Stand-in for a OneSignal in-app message (type only).
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
}
