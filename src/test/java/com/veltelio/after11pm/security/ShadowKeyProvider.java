package com.veltelio.after11pm.security;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no native library "security" (it ships only inside the device build), so its
 * loading is skipped here; publicKey() stays the unlinked native method, so no key exists.
 */
@Implements(KeyProvider.class)
public class ShadowKeyProvider {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
