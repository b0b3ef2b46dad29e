/*
 * Converts EpisodeDetailsApiModel to and from JSON with Moshi, and hands each field to an adapter
 * looked up once from the Moshi instance. fromJson collects values into nullable locals. It fails
 * on an explicit null and, after the object ends, on a missing episodeId or navigation. The chats,
 * notes and sequences parameters have defaults, so a mask records which of them arrived. When all
 * three arrived the ordinary constructor runs; otherwise a cached reflective defaults constructor
 * fills the gaps.
 */
package com.veltelio.after11pm.data.api.models.story.episode

import com.veltelio.after11pm.data.api.models.story.episode.content.ChatApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeDetailsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeDetailsApiModel>() {

    /**
     * selectName returns indexes in this order, from 0 for episodeId through 4 for sequences, and
     * the when branches depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "episodeId", "navigation", "chats", "notes", "sequences"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "episodeId")

    private val navigationApiModelAdapter: JsonAdapter<NavigationApiModel> = moshi.adapter(NavigationApiModel::class.java, emptySet(), "navigation")

    private val listOfChatApiModelAdapter: JsonAdapter<List<ChatApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChatApiModel::class.java), emptySet(), "chats")

    private val listOfNoteApiModelAdapter: JsonAdapter<List<NoteApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, NoteApiModel::class.java), emptySet(), "notes")

    private val listOfSequenceApiModelAdapter: JsonAdapter<List<SequenceApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, SequenceApiModel::class.java), emptySet(), "sequences")

    /**
     * Holds the defaults constructor once it has been found. It is volatile so the cached
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<EpisodeDetailsApiModel>? = null

    override fun fromJson(reader: JsonReader): EpisodeDetailsApiModel {
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

        var episodeId: String? = null
        var navigation: NavigationApiModel? = null
        // Stays null when the key is absent. The mask bit for that list then stays set, so the
        // null passed to the constructor is replaced by the model's empty-list default.
        var chats: List<ChatApiModel>? = null
        var notes: List<NoteApiModel>? = null
        var sequences: List<SequenceApiModel>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    episodeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("episodeId", "episodeId", reader)
                1 ->
                    navigation = navigationApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("navigation", "navigation", reader)
                2 -> {
                    chats = listOfChatApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chats", "chats", reader)
                    // Bit 2 matches the zero-based parameter position of chats. Notes and
                    // sequences use bits 3 and 4.
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    notes = listOfNoteApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notes", "notes", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    sequences = listOfSequenceApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sequences", "sequences", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // An unknown key is skipped along with its value instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -29 is -1 with 0x1C (28) cleared, which happens only when all three lists were read, so
        // the casts below never see null. For example, JSON with only chats gives -1 & ~0x4 = -5
        // and goes to the reflective branch, where notes and sequences become empty lists.
        val result = if (mask == -29) {
            EpisodeDetailsApiModel(
                episodeId ?: throw Util.missingProperty("episodeId", "episodeId", reader),
                navigation ?: throw Util.missingProperty("navigation", "navigation", reader),
                chats as List<ChatApiModel>,
                notes as List<NoteApiModel>,
                sequences as List<SequenceApiModel>
            )
        } else {
            // The lookup's argument types match Kotlin's synthetic default-argument constructor:
            // the five properties, the Int mask and the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EpisodeDetailsApiModel> = this.constructorRef ?: EpisodeDetailsApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                NavigationApiModel::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // A missing episodeId or navigation throws while the arguments are evaluated, so
            // newInstance is never called in that case.
            localConstructor.newInstance(
                episodeId ?: throw Util.missingProperty("episodeId", "episodeId", reader),
                navigation ?: throw Util.missingProperty("navigation", "navigation", reader),
                chats, notes, sequences,
                mask, null
            )
        }

        return result
    }

    /**
     * A null model is rejected; otherwise all five keys are written in options order.
     */
    override fun toJson(writer: JsonWriter, value: EpisodeDetailsApiModel?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with (writer) {
            beginObject()

            name("episodeId")
            stringAdapter.toJson(writer, value.episodeId)

            name("navigation")
            navigationApiModelAdapter.toJson(writer, value.navigation)

            name("chats")
            listOfChatApiModelAdapter.toJson(writer, value.chats)

            name("notes")
            listOfNoteApiModelAdapter.toJson(writer, value.notes)

            name("sequences")
            listOfSequenceApiModelAdapter.toJson(writer, value.sequences)

            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpisodeDetailsApiModel)"
    }
}
