/*
 * Reads and writes GroupStoriesApiModel JSON, whose only key is a list of short stories handled by
 * an adapter from Moshi. An absent list leaves a mask bit set, so the model's empty-list default
 * applies through a reflective constructor cached after its first use. An explicit null for the
 * list is an error.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GroupStoriesApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<GroupStoriesApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stories")

  private val listOfShortStoryApiModelAdapter:
      JsonAdapter<List<ShortStoryApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ShortStoryApiModel::class.java), emptySet(), "stories")

  @Volatile
  private var constructorRef: Constructor<GroupStoriesApiModel>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GroupStoriesApiModel").append(')')
      }

  override fun fromJson(reader: JsonReader): GroupStoriesApiModel {
    var stories: List<ShortStoryApiModel>? = null
    // The bit stays set while "stories" was not read and keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stories = listOfShortStoryApiModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("stories", "stories", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 0 turns -1 into -2. An input like {}, or one with only unknown keys, stays at
    // -1 and yields an empty stories list.
    if (mask0 == -2) {
      // Every property was read, so the primary constructor can be called directly.
      return GroupStoriesApiModel(
          stories = stories as List<ShortStoryApiModel>
      )
    } else {
      // "stories" is missing; the synthetic constructor fills in its default.
      val localConstructor: Constructor<GroupStoriesApiModel> = this.constructorRef
          ?: GroupStoriesApiModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // stories is still null at this point, but the mask tells the constructor to use the default
      // instead. The final null fills the marker parameter.
      return localConstructor.newInstance(stories, mask0, null)
    }
  }

  /**
   * stories is always written, even when it is empty.
   */
  override fun toJson(writer: JsonWriter, value: GroupStoriesApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stories")
    listOfShortStoryApiModelAdapter.toJson(writer, value.stories)
    writer.endObject()
  }
}
