/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.networkv2.request.DeferredCallBack, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.networkv2.request;

public class DeferredCallBack {
    public static Object a(com.instabug.library.networkv2.request.DeferredCallBack a0, java.lang.Object a1) { return null; }
    public static Object b(com.instabug.library.networkv2.request.DeferredCallBack a0, java.lang.Object a1) { return null; }
}
