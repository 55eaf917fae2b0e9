/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.user.e, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.user;

public class e {
    public static Object j(java.lang.String a0) { return null; }
    public static Object k(com.instabug.library.internal.storage.cache.db.InstabugDBInsertionListener a0) { return null; }
}
