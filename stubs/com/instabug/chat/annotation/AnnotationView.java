/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.chat.annotation.AnnotationView, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.chat.annotation;

public class AnnotationView {
    public static Object c(com.instabug.chat.annotation.AnnotationView a0, com.instabug.chat.annotation.d a1) { return null; }
    public static Object d(com.instabug.chat.annotation.AnnotationView a0, com.instabug.chat.annotation.c a1) { return null; }
    public static Object e(com.instabug.chat.annotation.AnnotationView a0, com.instabug.chat.annotation.d a1) { return null; }
    public static Object f(com.instabug.chat.annotation.AnnotationView a0, com.instabug.chat.annotation.d a1) { return null; }
    public static interface g {
    }
    public static interface h {
        void a(android.graphics.Path a0, android.graphics.Path a1);
    }
}
