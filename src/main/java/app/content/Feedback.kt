/*
 * Carries a user's message along with their email, device, build and user identifiers.
 */
package app.content

data class Feedback(
    val email: String,
    val deviceId: String,
    val appVersion: String,
    val modelIdentifier: String,
    val message: String,
    val userId: String,
    val appId: String
)
