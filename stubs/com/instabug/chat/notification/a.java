/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.chat.notification.a, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.chat.notification;

public class a {
    public static Object c(com.instabug.chat.notification.a a0, android.view.View a1) { return null; }
    public static Object f(com.instabug.chat.notification.a a0, com.instabug.library.InstabugState a1) { return null; }
    public static Object i(com.instabug.chat.notification.a a0, android.view.View a1) { return null; }
    public static Object j(com.instabug.chat.notification.a a0) { return null; }
    public static Object d(android.view.View a0) { return null; }
}
