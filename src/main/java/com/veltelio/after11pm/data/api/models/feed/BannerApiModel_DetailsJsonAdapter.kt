/*
 * Reads and writes BannerApiModel.Details, whose title and isTitleHidden have defaults and whose
 * preview asset is required. fromJson records in a mask which defaulted keys appeared. When both
 * did, it calls the primary constructor; otherwise a cached reflective one lets Kotlin fill the
 * missing ones with an empty title or false. The preview object is decoded by the AssetApiModel
 * adapter obtained from Moshi.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerApiModel_DetailsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BannerApiModel.Details>() {

  private val options: JsonReader.Options = JsonReader.Options.of("title", "isTitleHidden",
      "preview")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isTitleHidden")

  private val assetApiModelAdapter: JsonAdapter<AssetApiModel> =
      moshi.adapter<AssetApiModel>(AssetApiModel::class.java, emptySet(), "preview")

  @Volatile
  private var constructorRef: Constructor<BannerApiModel.Details>? = null

  override fun fromJson(reader: JsonReader): BannerApiModel.Details? {
    var title: String? = null
    // Starts as false, not null, because the reflective call passes it to a primitive boolean
    // parameter even when the default is used, and null could not be unboxed there.
    var isTitleHidden: Boolean? = false
    var preview: AssetApiModel? = null
    // Bit 0x1 is title and 0x2 is isTitleHidden; unlike in Content, these fields are non-null, so
    // a JSON null throws instead of clearing the bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          isTitleHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTitleHidden",
              "isTitleHidden", reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> preview = assetApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview",
            "preview", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc, meaning both keys were read non-null, which is what
    // makes the cast and !! hold. For example, if only preview is present, the mask stays -1 and
    // the else branch gives an empty title and isTitleHidden false.
    return if (mask == 0xfffffffc.toInt()) {
      BannerApiModel.Details(
          title = title as String,
          isTitleHidden = isTitleHidden!!,
          preview = preview ?: throw Util.missingProperty("preview", "preview", reader)
      )
    } else {
      // The signature is title, primitive boolean, preview, the int mask and the marker; it must
      // match the class's defaults constructor exactly or the lookup throws NoSuchMethodException.
      val localConstructor: Constructor<BannerApiModel.Details> = this.constructorRef ?:
          BannerApiModel.Details::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, AssetApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // title may be null here; bit 0 left set makes the constructor ignore it and use the
      // default.
      localConstructor.newInstance(
          title,
          isTitleHidden,
          preview ?: throw Util.missingProperty("preview", "preview", reader),
          mask,
          null
      )
    }
  }

  /**
   * Throws on a null value; preview is written as a nested object by the asset adapter.
   */
  override fun toJson(writer: JsonWriter, value: BannerApiModel.Details?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("isTitleHidden")
    booleanAdapter.toJson(writer, value.isTitleHidden)
    writer.name("preview")
    assetApiModelAdapter.toJson(writer, value.preview)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("BannerApiModel.Details").append(')')
  }
}
