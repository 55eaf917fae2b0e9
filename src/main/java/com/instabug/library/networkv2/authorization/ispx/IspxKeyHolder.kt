/*
 * Hands out key bytes: getKey returns BitOps.cachedKey() unless it equals the UninitializedKey
 * sentinel, in which case it builds the bytes and passes them to BitOps.storeKey.
 */
package com.instabug.library.networkv2.authorization.ispx

object IspxKeyHolder {

    private fun buildKeyBytes(): ByteArray {
        val result = "ISPX_KEY_PLACEHOLDER".encodeToByteArray()
        BitOps.storeKey(result)
        return result
    }

    fun getKey(): ByteArray {
        val cached = BitOps.cachedKey()
        if (cached != UninitializedKey) {
            return cached as ByteArray
        }
        // The sentinel is checked again under the lock, and buildKeyBytes runs only if the value
        // is still uninitialized.
        return synchronized(this) {
            val current = BitOps.cachedKey()
            if (current == UninitializedKey) {
                buildKeyBytes()
            } else {
                current as ByteArray
            }
        }
    }
}
