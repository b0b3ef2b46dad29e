/*
 * Moshi adapter for the empty ReadingList group: it reads an object by skipping every name and
 * value, ignores all of its content, and writes an empty object back.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentGroupApiModel_ReadingListJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentGroupApiModel.ReadingList>() {
  /**
   * No names are registered, so no key ever matches, and the else branch skips each one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()
  public override fun fromJson(reader: JsonReader): ContentGroupApiModel.ReadingList {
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
    // The JSON content never affects the result.
    return ContentGroupApiModel.ReadingList()
  }

  public override fun toJson(writer: JsonWriter, value: ContentGroupApiModel.ReadingList?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ContentGroupApiModel.ReadingList").append(')')
  }
}
