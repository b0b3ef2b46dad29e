/*
 * Moshi adapter for the field-less Ad group: reading consumes and discards a whole JSON object,
 * and writing emits an empty object.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentGroupApiModel_AdJsonAdapter(moshi: Moshi) : JsonAdapter<ContentGroupApiModel.Ad>() {
  /**
   * With no names registered, selectName returns -1 for every key, so the else branch below skips
   * each name and its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()
  public override fun fromJson(reader: JsonReader): ContentGroupApiModel.Ad {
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
    // The content is ignored, so any object, even one with keys, becomes a fresh Ad.
    return ContentGroupApiModel.Ad()
  }

  public override fun toJson(writer: JsonWriter, value: ContentGroupApiModel.Ad?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContentGroupApiModel.Ad").append(')')
  }
}
