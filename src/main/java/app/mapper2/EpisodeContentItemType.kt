package app.mapper2

/**
 * The stored type of an episode content item: the API's chat item types in their order, then its
 * note types. Each is stored as its position counted from 1 (as ItemTypes.of stores a constant).
 */
object EpisodeContentItemType {
    const val MESSAGE = 1
    const val INFORMATION = 2
    const val PAUSE = 3
    const val NARRATION = 4
    const val NARRATION_VOICE = 5
    const val VOICE = 6
    const val MOMENT = 7
    const val REPLY = 8
    const val PHONE_CALL = 9
    const val NOTE = 10
    const val NOTE_DARK = 11
    const val NOTE_HAUNTED = 12
}

/**
 * The stored type of a sub item, in the order of the API's sub item types, each stored as its
 * position counted from 1.
 */
object SubItemType {
    const val IMAGE = 1
    const val VIDEO = 2
    const val AUDIO = 3
    const val TEXT = 4
    const val VIRTUAL_PHONE_CALL = 5
    const val PHONE_CALL = 6
    const val INTERACTIVE_QUEST = 7
    const val MISSED_PHONE_CALL = 8
}

/** The stored type of a message effect. */
enum class EffectType { PRESET_SCENE, TAKEOVER, PLAYGROUND }

/**
 * The kind of a note as the notes screen shows it, each stored as its position counted from 1.
 */
object MessageType {
    const val TEXT = 1
    const val NOTE = 2
    const val SEQUENCE = 3
    const val EMPTY = 4
}
