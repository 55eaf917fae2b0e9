/*
 * STAND-IN, not the library: Firebase Auth's class com.google.firebase.auth.internal.ProcessDeathHelper, under the name and with only the
 * members that a merged dispatcher's library branch calls. Firebase Auth is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.google.firebase.auth.internal;

public class ProcessDeathHelper {
    public static final ProcessDeathHelper instance = new ProcessDeathHelper();

    public static void clearState(android.content.SharedPreferences a0) {}
}
