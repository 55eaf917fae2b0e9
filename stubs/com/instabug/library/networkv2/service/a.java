/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.networkv2.service.a, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.networkv2.service;

public class a {
    public static Object a(com.instabug.library.networkv2.service.a a0, com.instabug.library.networkv2.request.Request.Callbacks a1) { return null; }
    public static String d() { return null; }
}
