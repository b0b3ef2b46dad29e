package profile

data class ProfileModel(
    val userId: String,
    val userSource: String,
    val deviceId: String,
    val applicationId: String,
    val applicationVersion: String
) {
    // The fields under the names the analytics tracker reads them by.
    val a: String get() = userId
    val b: String get() = userSource
    val c: String get() = deviceId
    val d: String get() = applicationId
    val e: String get() = applicationVersion
}
