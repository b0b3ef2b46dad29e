/*
 * Holds one event's type name and its optional event, user, group and group-property maps.
 */
package analytics

data class Event(
    val eventType: String,
    val eventProperties: Map<String, Any>?,
    val userProperties: Map<String, Any>?,
    val groups: Map<String, Any>?,
    var groupProperties: Map<String, Any>?,
)
