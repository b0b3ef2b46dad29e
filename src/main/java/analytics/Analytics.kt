package analytics

/**
 * The analytics interface under the package name the settings screen imports it by.
 */
typealias Analytics = app.tracking.Analytics
