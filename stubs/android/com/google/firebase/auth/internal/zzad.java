// Stand-in for a Firebase Auth internal user type (type only).
package com.google.firebase.auth.internal;

public class zzad {
}
