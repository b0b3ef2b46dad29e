package app.contentsettings

import app.settings2.ContentSettings
import domain.SettingsRepository

/**
 * The content switches kept in the settings, as the feed queries read them: sensitive stories
 * (hidden behind the adult filter until unlocked), draft stories and inactive stories.
 */
class ContentSettingsImpl(private val settingsRepository: SettingsRepository) : ContentSettings, feed.FeedSettings {

    override fun isAdultFilterEnabled(): Boolean = !settingsRepository.isSensitiveContentUnlocked()

    override fun isNsfwAllowed(): Boolean = settingsRepository.isIncludeDraftContent()

    override fun isSensitiveHidden(): Boolean = settingsRepository.isIncludeInactiveContent()

    override fun resetContentSettings() {
        settingsRepository.setSensitiveContentUnlocked(false)
        settingsRepository.setIncludeDraftContent(false)
        settingsRepository.setIncludeInactiveContent(false)
    }
}
