/*
 * A numbered entry with mutable download and reading state; download progress and its three flags
 * default to 0f and false.
 */
package fentario

data class FentaRioModel(
    val id: String,
    var title: String,
    var number: Int,
    var downloaded: Boolean,
    var downloadProgress: Float = 0f,
    var showDownloadProgress: Boolean = false,
    var justDownloaded: Boolean = false,
    var showDownloadError: Boolean = false,
    var readingProgress: Float
)
