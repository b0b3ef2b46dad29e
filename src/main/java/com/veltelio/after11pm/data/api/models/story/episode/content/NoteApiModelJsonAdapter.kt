/*
 * Reads and writes NoteApiModel, mapping JSON "notesId" to chatId. fromJson requires notesId,
 * notes and subItems, decodes the list and map with parameterized adapters, and tracks in an int
 * mask whether backgroundAsset was seen. When it was seen, the plain constructor is called.
 * Otherwise a default-argument constructor found by reflection is invoked, so the data class's own
 * default applies. toJson always writes all four keys.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiutil.Util
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import java.lang.reflect.Constructor

class NoteApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<NoteApiModel>() {
    /**
     * Caches the reflective constructor across calls. It is volatile so other threads see it once
     * stored, and a race only means a repeated lookup that stores an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<NoteApiModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("notesId", "notes", "subItems", "backgroundAsset")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chatId")
    /**
     * List and map element types are given explicitly so Moshi can pick adapters for
     * NoteItemApiModel and SubItemApiModel.
     */
    private val listOfNoteItemApiModelAdapter: JsonAdapter<List<NoteItemApiModel>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, NoteItemApiModel::class.java), emptySet(), "notes")
    private val mapOfStringSubItemApiModelAdapter: JsonAdapter<Map<String, SubItemApiModel>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, SubItemApiModel::class.java), emptySet(), "subItems")
    private val nullableAssetApiModelAdapter: JsonAdapter<AssetApiModel?> = moshi.adapter(AssetApiModel::class.java, emptySet(), "backgroundAsset")

    override fun fromJson(reader: JsonReader): NoteApiModel {
        reader.beginObject()
        // Bit 3 stays set while "backgroundAsset" is absent, so its default value is used
        var mask = -1
        var chatId: String? = null
        var notes: List<NoteItemApiModel>? = null
        var subItems: Map<String, SubItemApiModel>? = null
        var backgroundAsset: AssetApiModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "notesId", reader)
                1 -> notes = listOfNoteItemApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes", reader)
                2 -> subItems = mapOfStringSubItemApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subItems", "subItems", reader)
                3 -> {
                    backgroundAsset = nullableAssetApiModelAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into -9 (-1 and ~8). This happens even when the
                    // value is JSON null, which is then passed as an explicit null.
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 means backgroundAsset was present, so every argument is known and the plain
        // constructor avoids reflection.
        if (mask == -9) {
            return NoteApiModel(
                    chatId ?: throw Util.missingProperty("chatId", "notesId", reader),
                    notes ?: throw Util.missingProperty("notes", "notes", reader),
                    subItems ?: throw Util.missingProperty("subItems", "subItems", reader),
                    backgroundAsset
            )
        }
        // Defaults are applied through the synthetic constructor taking the mask and marker
        val localConstructor = constructorRef ?: NoteApiModel::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Map::class.java, AssetApiModel::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Required fields are checked before the call, so a missing notesId still fails with
        // missingProperty. The trailing null fills the marker parameter, and mask -1 selects
        // backgroundAsset's default.
        return localConstructor.newInstance(
                chatId ?: throw Util.missingProperty("chatId", "notesId", reader),
                notes ?: throw Util.missingProperty("notes", "notes", reader),
                subItems ?: throw Util.missingProperty("subItems", "subItems", reader),
                backgroundAsset,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: NoteApiModel?) {
        // backgroundAsset is written even when null, always through the nullable adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("notesId")
        stringAdapter.toJson(writer, value.chatId)
        writer.name("notes")
        listOfNoteItemApiModelAdapter.toJson(writer, value.notes)
        writer.name("subItems")
        mapOfStringSubItemApiModelAdapter.toJson(writer, value.subItems)
        writer.name("backgroundAsset")
        nullableAssetApiModelAdapter.toJson(writer, value.backgroundAsset)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NoteApiModel)"
    }
}
