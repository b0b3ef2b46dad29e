package app.settings2

/**
 * The name the feed screen gives the content settings; reset is resetContentSettings.
 */
typealias ContentSettingsManager = ContentSettings
