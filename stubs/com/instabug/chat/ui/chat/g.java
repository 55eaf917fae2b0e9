/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.chat.ui.chat.g, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.chat.ui.chat;

public class g {
    public static Object b(com.instabug.chat.ui.chat.g a0, com.instabug.chat.model.e a1, android.view.View a2) { return null; }
}
