/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.Instabug, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library;

public class Instabug {
    public static Object B(java.util.concurrent.Callable a0) { return null; }
    public static Object C(com.instabug.library.ui.onboarding.WelcomeMessage.State a0) { return null; }
    public static Object a(java.util.List a0) { return null; }
    public static Object e(com.instabug.library.ui.onboarding.WelcomeMessage.State a0) { return null; }
    public static Object j(com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback a0) { return null; }
    public static Object k() { return null; }
    public static Object l() { return null; }
    public static Object m(com.instabug.library.model.IBGTheme a0) { return null; }
    public static Object p() { return null; }
    public static Object q(com.instabug.library.ui.onboarding.WelcomeMessage.State a0) { return null; }
    public static Object r(com.instabug.library.featuresflags.model.IBGFeatureFlag a0) { return null; }
    public static Object s(java.lang.String a0, java.lang.String a1) { return null; }
    public static Object v(com.instabug.library.ReproConfigurations a0) { return null; }
    public static Object z(java.util.List a0) { return null; }
    public static class Builder {
        public static Object a(com.instabug.library.Instabug.Builder a0, com.instabug.library.Feature.State a1) { return null; }
    }
}
