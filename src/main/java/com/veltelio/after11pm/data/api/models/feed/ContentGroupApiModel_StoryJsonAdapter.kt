/*
 * Converts JSON objects to ContentGroupApiModel.Story and back, covering two strings, two booleans
 * and a list of short stories. Child adapters from Moshi handle each value type. fromJson records
 * in a bit mask which keys appeared, then calls either the plain constructor or a cached
 * reflective constructor that applies defaults. toJson writes all five properties in a fixed
 * order.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContentGroupApiModel_StoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentGroupApiModel.Story>() {
  /**
   * The order of these names fixes the indices that selectName returns, from 0 for itemId to 4 for
   * stories. Reordering them means renumbering both the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "isPremium", "title",
      "isTitleHidden", "stories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPremium")

  private val listOfShortStoryApiModelAdapter:
      JsonAdapter<List<ShortStoryApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ShortStoryApiModel::class.java), emptySet(), "stories")

  /**
   * Caches the defaults constructor after the first lookup. If two threads race, each finds the
   * same constructor, so it makes no difference which write wins.
   */
  @Volatile
  private var constructorRef: Constructor<ContentGroupApiModel.Story>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContentGroupApiModel.Story").append(')') }

  override fun fromJson(reader: JsonReader): ContentGroupApiModel.Story {
    var itemId: String? = null
    // The booleans start as false rather than null because the defaults constructor takes
    // primitive boolean parameters, and reflection cannot pass null for them.
    var isPremium: Boolean? = false
    var title: String? = null
    var isTitleHidden: Boolean? = false
    var stories: List<ShortStoryApiModel>? = null
    // Each bit still set marks a property that was not read and keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears a bit that is already cleared, so
      // the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, even though an absent key would fall back to a
          // default.
          itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          isPremium = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPremium", "isPremium", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          isTitleHidden = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTitleHidden", "isTitleHidden", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          stories = listOfShortStoryApiModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("stories", "stories", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five low bits of -1 gives -32. For example, reading only itemId and title
    // leaves -6, with bits 1, 3 and 4 still set, so isPremium, isTitleHidden and stories take
    // their defaults.
    if (mask0 == -32) {
      // Every property was read, so the primary constructor can be called directly.
      return ContentGroupApiModel.Story(
          itemId = itemId as String,
          isPremium = isPremium as Boolean,
          title = title as String,
          isTitleHidden = isTitleHidden as Boolean,
          stories = stories as List<ShortStoryApiModel>
      )
    } else {
      // Some properties are missing; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<ContentGroupApiModel.Story> = this.constructorRef
          ?: ContentGroupApiModel.Story::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing arguments are the mask, which tells the constructor which parameters to
      // default, and null for the marker parameter that selects this constructor.
      return localConstructor.newInstance(itemId, isPremium, title, isTitleHidden, stories, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ContentGroupApiModel.Story?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, value.itemId)
    writer.name("isPremium")
    booleanAdapter.toJson(writer, value.isPremium)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("isTitleHidden")
    booleanAdapter.toJson(writer, value.isTitleHidden)
    writer.name("stories")
    listOfShortStoryApiModelAdapter.toJson(writer, value.stories)
    writer.endObject()
  }
}
