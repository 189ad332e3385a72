/*
 * Groups stateless helpers in one object: a bounding square around a point for a search query,
 * Moshi decoding that gives null instead of throwing, Google encoded polylines at five decimals,
 * UInt clamps, and forwarders to collectIn. No state is shared, and each function works only on
 * its arguments.
 */
package app.usecases

import androidx.compose.ui.input.key.Key
import app.model.LocationModel
import app.model.OwnerType
import app.model.SearchQuery
import app.result.Distance3
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.Type
import kotlin.math.cos

/**
 * App helpers kept together in one object: key codes, Moshi decoding of cached JSON, Google encoded
 * polylines, bounded levels and flow collection.
 */
object KeyCodeDecoder {

    /** The Compose key of an Android key code: the code sits in the upper 32 bits. */
    fun decode(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    /** The square of [radius] around [location]: a degree of latitude is about 111.32 km. */
    fun decode(location: LocationModel, radius: Distance3): SearchQuery {
        // Converts the radius to degrees of latitude; for example, 5 km gives 5000 / 111320 ≈
        // 0.0449°.
        val latitudeSpan = radius.meters / 111_320.0
        // A degree of longitude shrinks with cos(latitude), so the span widens away from the
        // equator; at 60° the cosine is 0.5 and the span doubles. The 0.01 floor keeps it finite
        // near the poles.
        val longitudeSpan = latitudeSpan / cos(Math.toRadians(location.latitude)).coerceAtLeast(0.01)
        val north = location.latitude + latitudeSpan
        val south = location.latitude - latitudeSpan
        val west = location.longitude - longitudeSpan
        val east = location.longitude + longitudeSpan
        // The corners are passed as north-west, north-east, south-east, south-west.
        return SearchQuery(LocationModel(north, west), LocationModel(north, east), LocationModel(south, east), LocationModel(south, west))
    }

    /** Null when the JSON is missing or does not decode. */
    fun <T> decode(moshi: Moshi, type: Class<T>, json: String?): T? =
        json?.let { runCatching { moshi.adapter(type).fromJson(it) }.getOrNull() }

    /**
     * A list adapter needs the parameterized List<T> type; null input and JSON that fails to
     * decode both give null.
     */
    fun <T> decodeList(moshi: Moshi, type: Class<T>, json: String?): List<T>? =
        json?.let { runCatching { moshi.adapter<List<T>>(listType(type)).fromJson(it) }.getOrNull() }

    /**
     * A null list is written as an empty JSON array.
     */
    fun <T> encodeList(moshi: Moshi, type: Class<T>, list: List<T>?): String =
        moshi.adapter<List<T>>(listType(type)).toJson(list.orEmpty())

    fun fromJsonOrNull(moshi: Moshi, type: Type, json: String): Any? =
        runCatching { moshi.adapter<Any>(type).fromJson(json) }.getOrNull()

    fun listFromJsonOrNull(moshi: Moshi, type: Type, json: String): List<Any?>? =
        runCatching { moshi.adapter<List<Any?>>(listType(type)).fromJson(json) }.getOrNull()

    private fun listType(type: Type): Type = Types.newParameterizedType(List::class.java, type)

    /** The points of a Google encoded polyline (5 decimals). */
    fun decode(encoded: String): List<LocationModel> {
        val points = ArrayList<LocationModel>()
        var index = 0
        val coords = intArrayOf(0, 0)
        // Each point is two varint deltas, latitude then longitude, added to the running totals in
        // coords, so every point comes out absolute.
        while (index < encoded.length) {
            for (k in 0..1) {
                var shift = 0
                var result = 0
                var b: Int
                do {
                    // Each character minus 63 carries 5 data bits; bit 0x20 set means another
                    // chunk follows.
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                // Zigzag decoding: a set low bit means negative, so 3 gives -2 and 4 gives 2.
                coords[k] += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            points.add(LocationModel(coords[0] / 1e5, coords[1] / 1e5))
        }
        return points
    }

    /** The Google encoded polyline (5 decimals) of [points]. */
    fun encode(points: List<LocationModel>): String = buildString {
        var last = intArrayOf(0, 0)
        for (point in points) {
            // Rounds to whole units of 1e-5 degrees; for example, 52.123456 becomes 5212346.
            val coords = intArrayOf(Math.round(point.latitude * 1e5).toInt(), Math.round(point.longitude * 1e5).toInt())
            for (k in 0..1) {
                // Zigzag encoding of the delta from the previous point: -2 becomes 3 and 2 becomes
                // 4.
                var value = (coords[k] - last[k]).let { if (it < 0) (it shl 1).inv() else it shl 1 }
                // Writes 5-bit chunks, low bits first; each chunk except the last has 0x20 set,
                // and all are shifted by 63 into printable characters.
                while (value >= 0x20) { append(((0x20 or (value and 0x1f)) + 63).toChar()); value = value shr 5 }
                append((value + 63).toChar())
            }
            // Deltas come from the rounded previous point, as the decoder accumulates them, so
            // rounding error does not build up.
            last = coords
        }
    }

    fun capAt(value: UInt, max: UInt): UInt = value.coerceAtMost(max)

    fun floorAt(value: UInt, min: UInt): UInt = value.coerceAtLeast(min)

    /**
     * This and the next three functions pass their arguments on unchanged to the Flow.collectIn
     * extension.
     */
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, onError: (Throwable) -> Unit, onReceived: (T) -> Unit): Job =
        flow.collectIn(scope, onError, onReceived)

    fun <T> collect(flow: Flow<T>, scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
        flow.collectIn(scope, onError, onSuccess)

    fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
        flow.collectIn(scope, onError, onSuccess)

    fun <T> collectWithHandlers(flow: Flow<T>, scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
        flow.collectIn(scope, onError, onSuccess)
}
