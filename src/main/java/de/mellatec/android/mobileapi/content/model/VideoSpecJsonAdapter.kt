/*
 * Reads and writes VideoSpec values as JSON objects keyed by the nine names in options, using one
 * nullable String adapter and one nullable Int adapter. No property is required, so fromJson never
 * fails for a missing key. It clears a mask bit for each key it sees, and when all nine appeared
 * it calls the constructor directly. Otherwise it calls the cached default-argument constructor by
 * reflection so that absent keys take their defaults.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoSpecJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoSpec>() {
    /**
     * Each name's position is the index selectName returns and the branch number in fromJson, so
     * this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video_id", "type",
        "description", "duration", "title", "definition", "video_thumbnail_big", "video_big",
        "purpose")

    /**
     * Shared by eight keys, every one except duration, despite being labelled videoId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "videoId")

    /**
     * Only duration uses this boxed Int adapter, which lets it read and write null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "duration")

    @Volatile
    private var constructorRef: Constructor<VideoSpec>? = null

    /**
     * 31 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 9 for "VideoSpec"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("VideoSpec").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoSpec {
        var videoId: String? = null
        var type: String? = null
        var description: String? = null
        var duration: Int? = null
        var title: String? = null
        var definition: String? = null
        var videoThumbnailBig: String? = null
        var videoUrl: String? = null
        var purpose: String? = null
        // One bit per property, bits 0 to 8 in options order; a bit still set after the loop means
        // that key was absent and its default should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null also clears the bit, giving null rather than the
                    // default.
                    videoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    definition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    videoThumbnailBig = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // The key video_big is stored in videoUrl, and toJson writes it back under
                    // video_big.
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    purpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -512 is -1 with bits 0 to 8 cleared (1+2+4+8+16+32+64+128+256 = 511, and -1 - 511 =
        // -512), so every key appeared and the public constructor needs no defaults.
        return if (mask0 == -512) {
            VideoSpec(
                videoId,
                type,
                description,
                duration,
                title,
                definition,
                videoThumbnailBig,
                videoUrl,
                purpose
            )
        } else {
            // The default-argument constructor takes the nine properties, then the Int mask, then
            // a marker parameter; the lookup happens once and is stored in constructorRef.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<VideoSpec> = VideoSpec::class.java.let{
                constructorRef ?: it
                    .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    constructorRef = this
                }
            }

            // For example, if only video_id and duration appeared, mask0 is -1 with bits 0 and 3
            // cleared, which is -10; bits 1, 2 and 4 to 8 stay set, so those seven properties take
            // their defaults. Null fills the marker slot.
            localConstructor.newInstance(
                videoId,
                type,
                description,
                duration,
                title,
                definition,
                videoThumbnailBig,
                videoUrl,
                purpose,
                mask0,
                null)
        }
    }

    /**
     * Writes all nine keys in options order, leaving null handling to the writer's serializeNulls
     * setting; a null VideoSpec is rejected.
     */
    override fun toJson(writer: JsonWriter, value: VideoSpec?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("video_id")
        nullableStringAdapter.toJson(writer, value.videoId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("definition")
        nullableStringAdapter.toJson(writer, value.definition)
        writer.name("video_thumbnail_big")
        nullableStringAdapter.toJson(writer, value.videoThumbnailBig)
        writer.name("video_big")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("purpose")
        nullableStringAdapter.toJson(writer, value.purpose)
        writer.endObject()
    }
}
