/*
 * Holds one episode as an immutable value whose equality, hashing and copy come from all eleven
 * constructor properties.
 */
package app.story2

import java.util.Date

data class Episode(
    val id: String,
    val title: String,
    val status: Int,
    val isInteractive: Boolean,
    val createdDate: Date,
    val startReadingTimestamp: Long,
    val seasonId: String,
    val episodeNumber: Int,
    val downloaded: Boolean,
    val readingProgress: Float,
    val pendingUpdate: Boolean,
)
