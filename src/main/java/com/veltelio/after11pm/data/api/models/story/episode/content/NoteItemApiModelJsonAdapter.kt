/*
 * Converts NoteItemApiModel to and from a JSON object keyed notesItemId, type, isPremium, text and
 * subItemId, with one Moshi adapter per field type. fromJson reads keys in any order, skips
 * unknown keys, and throws when notesItemId or type is null or absent. isPremium and text are
 * tracked in a bit mask; if either is absent, the model is built through its Kotlin
 * default-arguments constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all five fields in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NoteItemApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteItemApiModel>() {
    /**
     * Key order sets the index that selectName returns, from 0 for notesItemId to 4 for subItemId,
     * which the when below matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notesItemId", "type",
        "isPremium", "text", "subItemId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "notesItemId")

    private val typeAdapter: JsonAdapter<NoteItemApiModel.NoteItemType> =
        moshi.adapter(NoteItemApiModel.NoteItemType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPremium")

    /**
     * Shared by text and subItemId, so a JSON null yields null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<NoteItemApiModel>? = null

    override fun fromJson(reader: JsonReader): NoteItemApiModel {
        var notesItemId: String? = null
        var type: NoteItemApiModel.NoteItemType? = null
        var isPremium: Boolean = false
        var text: String? = null
        var subItemId: String? = null
        reader.beginObject()
        // Bits cleared here mark parameters that were present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> notesItemId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notesItemId", "notesItemId", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> {
                    isPremium = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPremium", "isPremium", reader)
                    // Bit 2 matches isPremium's position among the constructor parameters, so a
                    // present key clears 0x4.
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Bit 3 is cleared even for an explicit JSON null, so that null is passed on
                    // and the default is not used.
                    mask = mask and 0x00000008.inv()
                }
                // subItemId has no mask bit, so an absent key leaves it null and null is passed.
                4 -> subItemId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, which happens only when both isPremium and
        // text appeared; JSON with isPremium but no text leaves 0xfffffffb and takes the
        // reflective branch.
        if(mask == 0xfffffff3.toInt()) {
            return NoteItemApiModel(
                notesItemId = notesItemId ?: throw Util.missingProperty("notesItemId",
                    "notesItemId", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                isPremium = isPremium,
                text = text,
                subItemId = subItemId
            )
        } else {
            val localConstructor: Constructor<NoteItemApiModel>? = this.constructorRef
            val ret: Constructor<NoteItemApiModel> = localConstructor ?: NoteItemApiModel::class.java.getDeclaredConstructor(
                String::class.java, NoteItemApiModel.NoteItemType::class.java, Boolean::class.java,
                String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            // The mask goes in the int slot, and each set bit makes the constructor use its own
            // default for that parameter; the trailing null fills the marker slot.
            return ret.newInstance(notesItemId
                ?: throw Util.missingProperty("notesItemId", "notesItemId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                isPremium,
                text,
                subItemId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NoteItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notesItemId")
        stringAdapter.toJson(writer, value_.notesItemId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("subItemId")
        nullableStringAdapter.toJson(writer, value_.subItemId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NoteItemApiModel)"
}
