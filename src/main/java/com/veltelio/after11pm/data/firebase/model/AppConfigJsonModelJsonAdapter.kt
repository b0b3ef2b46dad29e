/*
 * Converts AppConfigJsonModel to and from JSON with Moshi's streaming reader and writer. fromJson
 * reads the object once and clears a bit in a mask when it sees the known key. If the key was
 * present, it builds the model with the plain constructor. If not, it uses Kotlin's
 * default-argument constructor, found by reflection, so the declared default of 0 applies. That
 * constructor is cached in constructorRef, the only state kept between calls.
 */
package com.veltelio.after11pm.data.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @param moshi Moshi instance used to construct the JSON adapter.
 */
class AppConfigJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfigJsonModel>() {
    /**
     * selectName matches keys against this prebuilt list: it returns 0 for
     * showRateUsEachCompletedEpisode and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("showRateUsEachCompletedEpisode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "showRateUsEachCompletedEpisode")

    /**
     * Looked up the first time an object lacks the key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfigJsonModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppConfigJsonModel)"

    override fun fromJson(reader: JsonReader): AppConfigJsonModel {
        var showRateUsEachCompletedEpisode: Int? = 0
        // Every bit starts set, meaning the key has not been read; reading the key clears bit 0,
        // so a complete object ends at 0xfffffffe (-2).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here instead of falling back to the default, and a
                    // repeated key simply overwrites the earlier value.
                    showRateUsEachCompletedEpisode = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showRateUsEachCompletedEpisode",
                                    "showRateUsEachCompletedEpisode", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, so the else branch runs and the constructor supplies 0;
        // {"showRateUsEachCompletedEpisode": 3} ends at -2 and takes the direct call.
        return if (mask0 == 0xfffffffe.toInt()) {
            AppConfigJsonModel(
                    showRateUsEachCompletedEpisode =
                            showRateUsEachCompletedEpisode ?: 0
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<AppConfigJsonModel> = this.constructorRef ?:
            AppConfigJsonModel::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    showRateUsEachCompletedEpisode,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showRateUsEachCompletedEpisode")
        intAdapter.toJson(writer, value_.showRateUsEachCompletedEpisode)
        writer.endObject()
    }
}
