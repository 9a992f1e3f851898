// Stand-in for Play services ConnectionResult (type only).
package com.google.android.gms.common;

public class ConnectionResult {
}
