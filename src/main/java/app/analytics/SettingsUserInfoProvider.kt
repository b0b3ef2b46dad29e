package app.analytics

import app.mapper2.ProfileMapper
import domain.SettingsRepository
import app.tracking.UserInfoSource
import profile.ProfileModel

class SettingsUserInfoProvider(
    private val settingsRepository: SettingsRepository,
    private val mapper: ProfileMapper
): UserInfoSource {

    /**
     * Maps the stored profile afresh on every call; nothing is cached here.
     */
    override fun getUserInfo(): ProfileModel {
        return mapper.convert(settingsRepository.getUserInfo())
    }
}
