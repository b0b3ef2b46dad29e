/*
 * Exposes a native publicKey call; the library loads when the class is initialized.
 */
package com.veltelio.after11pm.security

class KeyProvider {

    external fun publicKey(): String

    companion object {
        init {
            System.loadLibrary("security")
        }
    }
}
