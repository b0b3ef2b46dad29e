package profile

data class ProfileModel(
    val userId: String,
    val userSource: String,
    val deviceId: String,
    val applicationId: String,
    val applicationVersion: String
)
