package app.mapper2

/** The stored type of an episode content item: the API's chat item types in their order, then its note types. */
enum class EpisodeContentItemType {
    MESSAGE, INFORMATION, PAUSE, NARRATION, NARRATION_VOICE, VOICE, MOMENT, REPLY, PHONE_CALL, NOTE, NOTE_DARK, NOTE_HAUNTED
}

/** The stored type of a sub item, in the order of the API's sub item types. */
enum class SubItemType { IMAGE, VIDEO, AUDIO, TEXT, VIRTUAL_PHONE_CALL, PHONE_CALL, INTERACTIVE_QUEST, MISSED_PHONE_CALL }

/** The stored type of a message effect. */
enum class EffectType { PRESET_SCENE, TAKEOVER, PLAYGROUND }

/** The kind of a note as the notes screen shows it. */
enum class MessageType { TEXT, NOTE, SEQUENCE, EMPTY }
