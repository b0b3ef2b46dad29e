package app.mapper2

import app.bridge.BaseConverter
import app.content.ApplicationInfo
import profile.ProfileModel

class ProfileMapper : BaseConverter<ApplicationInfo, ProfileModel>() {
    override fun convert(from: ApplicationInfo): ProfileModel {
        // Copies the application info field for field into the profile. No field is derived.
        return ProfileModel(
            userId = from.userId,
            userSource = from.userSource,
            deviceId = from.deviceId,
            applicationId = from.applicationId,
            applicationVersion = from.applicationVersion,
        )
    }
}
