/*
 * Each instance supplies the application id and version as fixed string constants.
 */
package app.content

class AppBuildInfo {
    val applicationId = "com.example.after11pm"
    val appVersion = "1.3.12"
}
