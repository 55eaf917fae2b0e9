/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.screenrecording.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug.screenrecording;

public class b {
    public static Object a(com.instabug.bug.screenrecording.b a0, com.instabug.library.internal.video.ScreenRecordingEvent a1) { return null; }
}
