/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.internal.video.ScreenRecordingService, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug.internal.video;

public class ScreenRecordingService {
    public static Object a(com.instabug.bug.internal.video.ScreenRecordingService a0, com.instabug.library.model.session.SessionState a1) { return null; }
    public static Object b(com.instabug.bug.internal.video.ScreenRecordingService a0, com.instabug.library.internal.video.ScreenRecordingServiceAction.CustomeActions a1) { return null; }
    public static Object c(com.instabug.bug.internal.video.ScreenRecordingService a0, com.instabug.library.internal.video.ScreenRecordingEvent a1) { return null; }
    public static Object d(com.instabug.bug.internal.video.ScreenRecordingService a0, com.instabug.library.internal.video.ScreenRecordingServiceAction.CustomeActions a1) { return null; }
}
