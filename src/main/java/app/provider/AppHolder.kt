/*
 * Wraps the Android Application instance in a distinct type with a read-only property.
 */
package app.provider

import android.app.Application

class AppHolder(val application: Application)
