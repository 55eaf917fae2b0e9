/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.chat.annotation.AnnotationLayout, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.chat.annotation;

public class AnnotationLayout {
    public static Object b(com.instabug.chat.annotation.AnnotationLayout a0, boolean a1) { return null; }
    public static Object d(com.instabug.chat.annotation.AnnotationLayout a0, android.graphics.Path a1, android.graphics.Path a2) { return null; }
}
