/*
 * Moshi adapter for a banner group's details object, mapping title and isTitleHidden in both
 * directions. Both constructor parameters have defaults, so fromJson clears one mask bit per key
 * it sees. It calls the constructor directly only when both keys were present. Otherwise it
 * reflectively calls the synthetic defaults constructor, so absent keys take their declared
 * defaults.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentGroupApiModel_Banner_BannerGroupDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentGroupApiModel.Banner.BannerGroupDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "isTitleHidden")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTitleHidden")

  @Volatile
  private var constructorRef: Constructor<ContentGroupApiModel.Banner.BannerGroupDetails>? =
      null
  public override fun fromJson(reader: JsonReader): ContentGroupApiModel.Banner.BannerGroupDetails {
    var title: String? = null
    // Starts as false rather than null so that the primitive boolean slot of the synthetic
    // constructor can be filled even when the key is absent; the mask bit still selects the
    // declared default.
    var isTitleHidden: Boolean? = false
    // Bit 0 (0x1) stands for title and bit 1 (0x2) for isTitleHidden; a set bit means that
    // parameter should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          isTitleHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTitleHidden",
              "isTitleHidden", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present, -1 with bits 0 and 1 cleared is 0xfffffffc. Example: {"title":"X"}
    // leaves 0xfffffffe, so the synthetic path runs and isTitleHidden defaults to false.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContentGroupApiModel.Banner.BannerGroupDetails(
        title = title as String,
        isTitleHidden = isTitleHidden!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContentGroupApiModel.Banner.BannerGroupDetails> =
          this.constructorRef ?:
          ContentGroupApiModel.Banner.BannerGroupDetails::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // When title is absent it is passed as null, and the mask makes the constructor use the
      // empty-string default instead.
      localConstructor.newInstance(
          title,
          isTitleHidden,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ContentGroupApiModel.Banner.BannerGroupDetails?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("isTitleHidden")
    booleanAdapter.toJson(writer, value.isTitleHidden)
    writer.endObject()
  }

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ContentGroupApiModel.Banner.BannerGroupDetails").append(')')
  }
}
