/*
 * Bundles user, device, advertising and build identifiers into one immutable value with structural
 * equality.
 */
package app.content

data class ApplicationInfo(
    val userId: String,
    val userSource: String,
    val deviceId: String,
    val applicationId: String,
    val applicationVersion: String,
    val adId: String,
    val modelIdentifier: String
)
