/*
 * Reads and writes FeedbackApiModel JSON with seven string properties, of which only email may be
 * null or absent. fromJson collects the values by key and checks the six required ones only after
 * the whole object is consumed, throwing for the first one missing in parameter order. Only
 * email's presence is tracked in the mask, which chooses between the plain constructor and a
 * cached defaults constructor. toJson writes every property in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FeedbackApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "deviceId", "appVersion",
      "modelIdentifier", "message", "userId", "appId")

  /**
   * Two adapters exist for the same String type. This one lets null through for email. The six
   * required values read with stringAdapter are null-checked in fromJson.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  @Volatile
  private var constructorRef: Constructor<FeedbackApiModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FeedbackApiModel").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackApiModel {
    // nullableStringOptions1 holds the email value and auth holds the appId value.
    var nullableStringOptions1: String? = null
    var deviceId: String? = null
    var appVersion: String? = null
    var modelIdentifier: String? = null
    var message: String? = null
    var userId: String? = null
    var auth: String? = null
    // The bit stays set while "email" was not read and keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for email is accepted and clears the bit. That gives the same null an
          // absent email receives from its default.
          nullableStringOptions1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        // The required properties get no mask bit. A JSON null throws unexpectedNull here, while
        // an absent key is reported after the loop by missingProperty.
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        2 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "appVersion", reader)
        3 -> modelIdentifier = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("modelIdentifier", "modelIdentifier", reader)
        4 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        5 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        6 -> auth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked, so -2 means email was read. An object without email stays at -1 and
    // goes to the defaults constructor.
    if (mask0 == -2) {
      // Every property with a default was read, so the primary constructor can be called directly.
      return FeedbackApiModel(
          email = nullableStringOptions1,
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
          modelIdentifier = modelIdentifier ?: throw Util.missingProperty("modelIdentifier",
              "modelIdentifier", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          appId = auth ?: throw Util.missingProperty("appId", "appId", reader)
      )
    } else {
      // "email" is missing; the synthetic constructor fills in its default.
      val localConstructor: Constructor<FeedbackApiModel> = this.constructorRef
          ?: FeedbackApiModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required checks repeat here because this branch also needs non-null values. The last
      // two arguments are the mask and null for the marker parameter.
      return localConstructor.newInstance(
          nullableStringOptions1,
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
          modelIdentifier ?: throw Util.missingProperty("modelIdentifier", "modelIdentifier",
              reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          auth ?: throw Util.missingProperty("appId", "appId", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FeedbackApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    // Whether a null email is written as a JSON null or dropped depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("modelIdentifier")
    stringAdapter.toJson(writer, value.modelIdentifier)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.endObject()
  }
}
