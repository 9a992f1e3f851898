// Stand-in for a OneSignal notification-permission helper (type only).
package com.onesignal.notifications.internal.registration.impl;

public class c_2 {
}
