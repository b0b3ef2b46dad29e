/*
 * Moshi adapter converting JSON banner groups to ContentGroupApiModel.Banner and back. fromJson
 * reads the three known keys through delegate adapters built once per adapter instance. It tracks
 * in a bitmask whether the defaulted banners key appeared, then either calls the plain constructor
 * or reflectively calls Kotlin's synthetic defaults constructor so that the declared default
 * applies. toJson writes all three keys in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel.Banner.BannerGroupDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentGroupApiModel_BannerJsonAdapter(moshi: Moshi) : JsonAdapter<ContentGroupApiModel.Banner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bannerGroupId",
      "banners", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  private val listOfBannerApiModelAdapter: JsonAdapter<List<BannerApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerApiModel::class.java),
      emptySet(), "banners")

  private val bannerGroupDetailsAdapter: JsonAdapter<ContentGroupApiModel.Banner.BannerGroupDetails> =
      moshi.adapter(BannerGroupDetails::class.java, emptySet(), "details")

  @Volatile
  private var constructorRef: Constructor<ContentGroupApiModel.Banner>? = null
  public override fun fromJson(reader: JsonReader): ContentGroupApiModel.Banner {
    var itemId: String? = null
    var banners: List<BannerApiModel>? = null
    var details: BannerGroupDetails? = null
    // Bit 1 (0x2) stands for banners, the only parameter with a default; all bits start set,
    // meaning use every default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null field throws here. This is distinct from an absent
        // key, which throws missingProperty at construction.
        0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
            "bannerGroupId", reader)

        1 -> {
          banners = listOfBannerApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
              "banners", reader)
          // Clearing bit 1 records that banners was supplied: -1 and 0xfffffffd leaves 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> details = bannerGroupDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with banners present, mask0 is 0xfffffffd and the direct constructor runs. Without
    // banners, mask0 stays -1, so the synthetic constructor receives null for banners and
    // substitutes the empty-list default.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContentGroupApiModel.Banner(
        itemId = itemId ?: throw Util.missingProperty("itemId", "bannerGroupId", reader),
        banners = banners as List<BannerApiModel>,
        details = details ?: throw Util.missingProperty("details", "details", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContentGroupApiModel.Banner> = this.constructorRef ?:
          ContentGroupApiModel.Banner::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, BannerGroupDetails::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, which only serves to make the
      // synthetic constructor's signature distinct.
      localConstructor.newInstance(
          itemId ?: throw Util.missingProperty("itemId", "bannerGroupId", reader),
          banners,
          details ?: throw Util.missingProperty("details", "details", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ContentGroupApiModel.Banner?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bannerGroupId")
    stringAdapter.toJson(writer, value.itemId)
    writer.name("banners")
    listOfBannerApiModelAdapter.toJson(writer, value.banners)
    writer.name("details")
    bannerGroupDetailsAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ContentGroupApiModel.Banner").append(')')
  }
}
