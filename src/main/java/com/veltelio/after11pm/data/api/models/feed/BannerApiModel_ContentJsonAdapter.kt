/*
 * Reads and writes BannerApiModel.Content, whose three id keys are optional and whose contentType
 * is required. fromJson tracks in a bit mask which optional keys appeared. This lets it tell an
 * absent key, which takes the Kotlin default of an empty string, from an explicit null, which is
 * stored as null. When all three ids appear the primary constructor is called; otherwise a cached
 * reflective constructor receives the mask.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerApiModel_ContentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BannerApiModel.Content>() {

  private val options: JsonReader.Options = JsonReader.Options.of("episodeId", "storyId",
      "storyGroupId", "contentType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "episodeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "contentType")

  /**
   * Looked up once and reused; volatile makes the cached value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BannerApiModel.Content>? = null

  override fun fromJson(reader: JsonReader): BannerApiModel.Content? {
    var episodeId: String? = null
    var contentType: Int? = null
    var storyId: String? = null
    var storyGroupId: String? = null
    // Bits 0x1, 0x2 and 0x4 stand for episodeId, storyId and storyGroupId; a bit still set at the
    // end means that key was absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nullable adapter accepts a JSON null here, and the bit is still cleared, so null
          // is kept.
          episodeId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          storyId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          storyGroupId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        // contentType has no default and so no bit; a null or missing value throws.
        3 -> contentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
            "contentType", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. For example, if only episodeId and
    // contentType are present, the mask is 0xfffffffe, so the else branch runs and storyId and
    // storyGroupId become empty strings.
    return if (mask == 0xfffffff8.toInt()) {
      BannerApiModel.Content(
          episodeId = episodeId,
          storyId = storyId,
          storyGroupId = storyGroupId,
          contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
              reader)
      )
    } else {
      val localConstructor: Constructor<BannerApiModel.Content> = this.constructorRef ?:
          BannerApiModel.Content::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The arguments are the four fields, then the mask and a null marker; ids passed as null for
      // set bits are replaced by their defaults.
      localConstructor.newInstance(
          episodeId,
          storyId,
          storyGroupId,
          contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
          mask,
          null
      )
    }
  }

  /**
   * Null ids are written through the nullable adapter rather than turned into empty strings.
   */
  override fun toJson(writer: JsonWriter, value: BannerApiModel.Content?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("episodeId")
    nullableStringAdapter.toJson(writer, value.episodeId)
    writer.name("storyId")
    nullableStringAdapter.toJson(writer, value.storyId)
    writer.name("storyGroupId")
    nullableStringAdapter.toJson(writer, value.storyGroupId)
    writer.name("contentType")
    intAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("BannerApiModel.Content").append(')')
  }
}
