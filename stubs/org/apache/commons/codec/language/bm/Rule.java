/*
 * STAND-IN, not the library: Apache Commons Codec (Beider-Morse)'s class org.apache.commons.codec.language.bm.Rule, under the name and with only the
 * members that a merged dispatcher's library branch calls. Apache Commons Codec (Beider-Morse) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package org.apache.commons.codec.language.bm;

public class Rule {
    public static Object h(java.lang.String a0) { return null; }
    public static Object j(java.lang.CharSequence a0) { return null; }
    public static Object k(java.lang.CharSequence a0, java.lang.String a1) { return null; }
    public static class Phoneme {
        public static Object getPhonemeText() { return null; }
    }
    public static interface RPattern {
    }
}
