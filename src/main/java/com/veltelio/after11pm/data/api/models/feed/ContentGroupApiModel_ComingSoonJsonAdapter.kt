/*
 * Moshi adapter for the field-less ComingSoon group: fromJson walks an object, discards every
 * entry and returns a new instance, and toJson writes an empty object.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentGroupApiModel_ComingSoonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentGroupApiModel.ComingSoon>() {
  /**
   * An empty options table makes selectName report no match for every key, so all entries go to
   * the skipping branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()
  public override fun fromJson(reader: JsonReader): ContentGroupApiModel.ComingSoon {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentGroupApiModel.ComingSoon()
  }

  public override fun toJson(writer: JsonWriter, value: ContentGroupApiModel.ComingSoon?): Unit {
    // A null value throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ContentGroupApiModel.ComingSoon").append(')')
  }
}
