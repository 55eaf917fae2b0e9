/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.apm.webview.webview_trace.handler.d, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.apm.webview.webview_trace.handler;

public class d {
    public static Object b(com.instabug.apm.webview.webview_trace.handler.d a0, android.webkit.WebView a1, com.instabug.apm.webview.vital.b a2) { return null; }
    public static Object c(com.instabug.apm.webview.webview_trace.handler.d a0, android.webkit.WebView a1) { return null; }
}
