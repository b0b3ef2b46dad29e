/*
 * Copies the five user, device and application identifiers from ApplicationInfo into a
 * ProfileModel unchanged, and PreferencesMapperFactory supplies the mapper by delegation.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.content.ApplicationInfo
import profile.ProfileModel

class ProfileMapper : BaseConverter<ApplicationInfo, ProfileModel>() {
    override fun convert(from: ApplicationInfo): ProfileModel {
        // No field is transformed or defaulted, so each value passes through exactly as
        // ApplicationInfo holds it.
        return ProfileModel(
            userId = from.userId,
            userSource = from.userSource,
            deviceId = from.deviceId,
            applicationId = from.applicationId,
            applicationVersion = from.applicationVersion,
        )
    }
}

/**
 * The name the root component gives SingletonProviderAk: a new ProfileMapper on each get, handed on to
 * SingletonProviderAk.
 */
class PreferencesMapperFactory private constructor() : dj.a_2<ProfileMapper> {
    /**
     * The cast throws ClassCastException if SingletonProviderAk yields anything other than a
     * ProfileMapper.
     */
    override fun get(): ProfileMapper = SingletonProviderAk.InstanceHolder.INSTANCE.get() as ProfileMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = PreferencesMapperFactory()
        }
    }
}
