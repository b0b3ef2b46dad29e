/*
 * Reads and writes FeedApiModel JSON with an int version and a list of content groups, delegating
 * each value to an adapter obtained from Moshi. Keys missing from the input are tracked in a bit
 * mask so that the model's defaults apply, through a reflective constructor cached after its first
 * use.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FeedApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  private val listOfContentGroupApiModelAdapter:
      JsonAdapter<List<ContentGroupApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentGroupApiModel::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<FeedApiModel>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeedApiModel").append(')') }

  override fun fromJson(reader: JsonReader): FeedApiModel {
    // version starts at 0 rather than null because the defaults constructor takes a primitive int,
    // and reflection cannot receive null for it.
    var version: Int? = 0
    var items: List<ContentGroupApiModel>? = null
    // Each bit still set marks a property that was not read and keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // A JSON null for items fails here instead of becoming an empty list.
          items = listOfContentGroupApiModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("items", "items", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 leaves -4. If only version is present the mask is -2, and the set bit
    // 1 makes items default to an empty list. An empty object leaves -1, which yields version 0
    // and no items.
    if (mask0 == -4) {
      // Every property was read, so the primary constructor can be called directly.
      return FeedApiModel(
          version = version as Int,
          items = items as List<ContentGroupApiModel>
      )
    } else {
      // Some properties are missing; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<FeedApiModel> = this.constructorRef
          ?: FeedApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(version, items, mask0, null)
    }
  }

  /**
   * Both properties are always written, so a key that was absent on input comes back out carrying
   * its default value.
   */
  override fun toJson(writer: JsonWriter, value: FeedApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.name("items")
    listOfContentGroupApiModelAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
