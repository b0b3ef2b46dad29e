/*
 * Reads and writes BannerApiModel as a JSON object with Moshi. fromJson collects the four keys in
 * any order and delegates details and content to nested adapters obtained from the Moshi instance.
 * It builds the model only after the object closes. No field has a default, so there is no mask or
 * reflective constructor; every key is required, and a null or absent one throws.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.veltelio.after11pm.data.api.models.feed.BannerApiModel.Content
import com.veltelio.after11pm.data.api.models.feed.BannerApiModel.Details
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BannerApiModel>() {

  /**
   * The index of each name in this list is the value selectName returns, and the when branches
   * below match on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bannerId", "isSensitive",
      "details", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "bannerId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isSensitive")

  private val detailsAdapter: JsonAdapter<Details> = moshi.adapter<Details>(Details::class.java,
      emptySet(), "details")

  private val contentAdapter: JsonAdapter<Content> = moshi.adapter<Content>(Content::class.java,
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): BannerApiModel? {
    var bannerId: String? = null
    var isSensitive: Boolean? = null
    var details: Details? = null
    var content: Content? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown name returns -1 and its whole value is skipped, nested objects included; a
      // repeated key keeps the last value, and a JSON null throws unexpectedNull at once.
      when (reader.selectName(options)) {
        0 -> bannerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerId",
            "bannerId", reader)
        1 -> isSensitive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSensitive",
            "isSensitive", reader)
        2 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        3 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after endObject, so the error names the first missing field in
    // constructor order: bannerId, isSensitive, details, content.
    return BannerApiModel(
        bannerId = bannerId ?: throw Util.missingProperty("bannerId", "bannerId", reader),
        isSensitive = isSensitive ?: throw Util.missingProperty("isSensitive", "isSensitive", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  /**
   * Throws on a null model; fields are written in constructor order, and the nested objects go
   * through the same adapters used for reading.
   */
  override fun toJson(writer: JsonWriter, value: BannerApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bannerId")
    stringAdapter.toJson(writer, value.bannerId)
    writer.name("isSensitive")
    booleanAdapter.toJson(writer, value.isSensitive)
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("BannerApiModel").append(')')
  }
}
