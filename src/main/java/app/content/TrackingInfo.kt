/*
 * Pairs a device id with an advertising id in one comparable value.
 */
package app.content

data class TrackingInfo(
    val deviceId: String,
    val adId: String
)
