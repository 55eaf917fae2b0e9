/*
 * STAND-IN, not the library: Tink (crypto)'s class com.google.crypto.tink.shaded.protobuf.CodedOutputStream, under the name and with only the
 * members that a merged dispatcher's library branch calls. Tink (crypto) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.google.crypto.tink.shaded.protobuf;

public class CodedOutputStream {
    public static int computeUInt32SizeNoTag(int a0) { return 0; }
}
