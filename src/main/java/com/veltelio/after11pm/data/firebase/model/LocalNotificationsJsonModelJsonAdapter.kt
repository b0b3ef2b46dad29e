/*
 * Converts LocalNotificationsJsonModel to and from JSON, using one shared long adapter for all
 * five properties. fromJson reads keys in any order, skips unknown ones, and records which of the
 * five it saw in the low five bits of a mask. With all five present it calls the constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor, found by reflection and
 * cached in constructorRef, and passes the mask so each unseen property gets -1. toJson writes all
 * five keys in declaration order.
 */
package com.veltelio.after11pm.data.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @param moshi Moshi instance used to construct the JSON adapter.
 */
class LocalNotificationsJsonModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<LocalNotificationsJsonModel>() {
  /**
   * The position of each name here is the index selectName returns, and it fixes which mask bit
   * that key clears: index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notFinishedEpisodePushDelay_1",
      "notFinishedEpisodePushDelay_2", "notFinishedEpisodePushDelay_3",
      "notFinishedEpisodePushDelay_4", "intervalBetweenNotifications")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "notFinishedEpisodePushDelay_1")

  @Volatile
  private var constructorRef: Constructor<LocalNotificationsJsonModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LocalNotificationsJsonModel)"

  override fun fromJson(reader: JsonReader): LocalNotificationsJsonModel {
    // The 0L starting values are placeholders: in the complete case each is overwritten, and in
    // the partial case the constructor ignores every slot whose mask bit is still set.
    var notFinishedEpisodePushDelay_1: Long? = 0L
    var notFinishedEpisodePushDelay_2: Long? = 0L
    var notFinishedEpisodePushDelay_3: Long? = 0L
    var notFinishedEpisodePushDelay_4: Long? = 0L
    var intervalBetweenNotifications: Long? = 0L
    // Starts with every bit set; bits 0 to 4 stand for the five properties in option order, and a
    // cleared bit means that key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws rather than keeping the default, so the default only covers a
          // missing key.
          notFinishedEpisodePushDelay_1 = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("notFinishedEpisodePushDelay_1", "notFinishedEpisodePushDelay_1",
                  reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          notFinishedEpisodePushDelay_2 = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("notFinishedEpisodePushDelay_2", "notFinishedEpisodePushDelay_2",
                  reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          notFinishedEpisodePushDelay_3 = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("notFinishedEpisodePushDelay_3", "notFinishedEpisodePushDelay_3",
                  reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          notFinishedEpisodePushDelay_4 = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("notFinishedEpisodePushDelay_4", "notFinishedEpisodePushDelay_4",
                  reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          intervalBetweenNotifications = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("intervalBetweenNotifications", "intervalBetweenNotifications",
                  reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared. Example: a body holding only
    // notFinishedEpisodePushDelay_2 and intervalBetweenNotifications leaves mask0 at 0xffffffed,
    // so the else branch runs and delays 1, 3 and 4 become -1.
    return if (mask0 == 0xffffffe0.toInt()) {
      LocalNotificationsJsonModel(
          notFinishedEpisodePushDelay_1 = notFinishedEpisodePushDelay_1 ?: -1L,
          notFinishedEpisodePushDelay_2 = notFinishedEpisodePushDelay_2 ?: -1L,
          notFinishedEpisodePushDelay_3 = notFinishedEpisodePushDelay_3 ?: -1L,
          notFinishedEpisodePushDelay_4 = notFinishedEpisodePushDelay_4 ?: -1L,
          intervalBetweenNotifications = intervalBetweenNotifications ?: -1L
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults
      val localConstructor: Constructor<LocalNotificationsJsonModel> = this.constructorRef ?:
      LocalNotificationsJsonModel::class.java.getDeclaredConstructor(Long::class.java,
          Long::class.java, Long::class.java, Long::class.java, Long::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the reflected signature: the five longs, then the int mask, then null
      // for the marker parameter.
      localConstructor.newInstance(
          notFinishedEpisodePushDelay_1,
          notFinishedEpisodePushDelay_2,
          notFinishedEpisodePushDelay_3,
          notFinishedEpisodePushDelay_4,
          intervalBetweenNotifications,
          mask0,
          null
      )
    }
  }

  /**
   * A null model throws NullPointerException; otherwise all five values are written, defaults
   * included.
   */
  override fun toJson(writer: JsonWriter, value_: LocalNotificationsJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notFinishedEpisodePushDelay_1")
    longAdapter.toJson(writer, value_.notFinishedEpisodePushDelay_1)
    writer.name("notFinishedEpisodePushDelay_2")
    longAdapter.toJson(writer, value_.notFinishedEpisodePushDelay_2)
    writer.name("notFinishedEpisodePushDelay_3")
    longAdapter.toJson(writer, value_.notFinishedEpisodePushDelay_3)
    writer.name("notFinishedEpisodePushDelay_4")
    longAdapter.toJson(writer, value_.notFinishedEpisodePushDelay_4)
    writer.name("intervalBetweenNotifications")
    longAdapter.toJson(writer, value_.intervalBetweenNotifications)
    writer.endObject()
  }
}
