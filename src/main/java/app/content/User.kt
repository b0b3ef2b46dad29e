/*
 * Every field defaults to null, so a User can be built by naming only the fields that are known.
 */
package app.content

data class User(
    val source: String? = null,
    val platform: Int? = null,
    val receiptData: String? = null,
    val userCampaign: String? = null,
    val cloudId: String? = null,
    val ip: String? = null,
    val idfa: String? = null,
    val deviceId: String? = null
)
