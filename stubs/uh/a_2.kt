// Stands in for the minified name the sources give Firebase's FirebaseRemoteConfig
// (com.google.firebase.remoteconfig.FirebaseRemoteConfig), and for its members under the names the sources call:
// c(key) getBoolean, d(key) getString.
package uh

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

typealias a_2 = FirebaseRemoteConfig

fun FirebaseRemoteConfig.c(key: String): Boolean = getBoolean(key)

fun FirebaseRemoteConfig.d(key: String): String = getString(key)
