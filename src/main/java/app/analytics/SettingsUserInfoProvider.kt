/*
 * Reads the stored profile from settings on each call and converts it with the profile mapper;
 * nothing is cached.
 */
package app.analytics

import app.mapper2.ProfileMapper
import app.settings.SettingsRepository
import app.tracking.UserInfoSource
import y2.h_2

class SettingsUserInfoProvider(
    private val settingsRepository: SettingsRepository,
    private val mapper: ProfileMapper
): UserInfoSource {

    override fun getUserInfo(): h_2 {
        return mapper.convert(settingsRepository.getProfile())
    }
}
