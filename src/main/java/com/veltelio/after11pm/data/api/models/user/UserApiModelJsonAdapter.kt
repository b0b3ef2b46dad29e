/*
 * Converts UserApiModel to and from a json object with eight optional keys, using one nullable
 * String adapter and one nullable Int adapter. fromJson clears one mask bit for each key it sees.
 * It uses the plain constructor when all eight keys were present; otherwise it uses a reflective
 * defaults constructor, cached in constructorRef, which fills the unseen fields with the class's
 * defaults. toJson passes every property to its adapter in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserApiModel>() {

    /**
     * A name's position in this list is both the index that selectName returns for the branch in
     * fromJson and the bit it clears in mask: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("source", "platform", "receipt_data", "user_campaign",
                    "cloud_id", "ip", "idfa", "device_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "source")

    /**
     * Asking for the boxed Integer type lets this adapter return null for a json null, matching
     * the Int? fields platform and ip.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "platform")

    @Volatile
    private var constructorRef: Constructor<UserApiModel>? = null

    override fun fromJson(reader: JsonReader): UserApiModel? {
        reader.beginObject()
        // A cleared bit marks a parameter read from the json; set bits take the constructor's defaults
        var mask = -1

        var source: String? = null
        var platform: Int? = null
        var receiptData: String? = null
        var userCampaign: String? = null
        var cloudId: String? = null
        var ip: Int? = null
        var idfa: String? = null
        var deviceId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    source = this.nullableStringAdapter.fromJson(reader)
                    // A key present with an explicit null still clears its bit, so null is passed
                    // as the value rather than the default. Since every default here is null, the
                    // result is the same.
                    mask = mask and 1.inv()
                }
                1 -> {
                    platform = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    receiptData = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    userCampaign = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    cloudId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    ip = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    idfa = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    deviceId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -256 is -1 with the low eight bits cleared, which means every key appeared. For example,
        // if only source and ip are present, mask is -1 and not 1 and not 0x20, which is -34, so
        // the else branch runs and the other six fields take their defaults.
        return if (mask == -256) {
            UserApiModel(source, platform, receiptData, userCampaign,
                    cloudId, ip, idfa, deviceId)
        } else {
            // The parameter types must match the declared constructor exactly: the eight fields,
            // then the primitive int mask, then the marker type. The trailing null passed to
            // newInstance fills the marker slot.
            val localConstructor: Constructor<UserApiModel> = this.constructorRef ?: UserApiModel::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(source, platform, receiptData, userCampaign,
                    cloudId, ip, idfa, deviceId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, value.source)

        writer.name("platform")
        this.nullableIntAdapter.toJson(writer, value.platform)

        writer.name("receipt_data")
        this.nullableStringAdapter.toJson(writer, value.receiptData)

        writer.name("user_campaign")
        this.nullableStringAdapter.toJson(writer, value.userCampaign)

        writer.name("cloud_id")
        this.nullableStringAdapter.toJson(writer, value.cloudId)

        writer.name("ip")
        this.nullableIntAdapter.toJson(writer, value.ip)

        writer.name("idfa")
        this.nullableStringAdapter.toJson(writer, value.idfa)

        writer.name("device_id")
        this.nullableStringAdapter.toJson(writer, value.deviceId)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserApiModel)"
    }
}
