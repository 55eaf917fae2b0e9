/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.chat.Replies, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.chat;

public class Replies {
    public static Object a(android.os.Bundle a0) { return null; }
    public static Object b(android.os.Bundle a0) { return null; }
    public static Object c(java.util.Map a0) { return null; }
}
