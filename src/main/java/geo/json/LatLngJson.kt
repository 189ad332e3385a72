/*
 * Converts a pair of points between JSON text and LatLngBounds, with each point stored as an
 * object under a caller-given key. Parsing tries the long latitude/longitude keys first and the
 * short lat/lng keys second. Writing always uses the long keys, so toJson output matches the first
 * parsing attempt.
 */
package geo.json

import app.drawing.ifNoNulls
import app.drawing.parseJsonObject
import app.json.readDouble
import geo.model.LatLngBounds
import org.json.JSONObject

object LatLngJson {
    fun parseBounds(
        json: String?,
        firstPointKey: String?,
        secondPointKey: String?,
    ): LatLngBounds? {
        val jsonObject = parseJsonObject(json)
        return jsonObject.run {
            // The order matters: the first point's latitude and longitude come first, then the
            // second point's, matching indexes 0 to 3 in the mapper.
            arrayOf(
                optJSONObject(firstPointKey)?.let { readDouble("latitude", it) },
                optJSONObject(firstPointKey)?.let { readDouble("longitude", it) },
                optJSONObject(secondPointKey)?.let { readDouble("latitude", it) },
                optJSONObject(secondPointKey)?.let { readDouble("longitude", it) }
            ).ifNoNulls(LatLngListMapper)
                // Fall back to the short "lat"/"lng" keys
                ?: arrayOf(
                    optJSONObject(firstPointKey)?.let { readDouble("lat", it) },
                    optJSONObject(firstPointKey)?.let { readDouble("lng", it) },
                    optJSONObject(secondPointKey)?.let { readDouble("lat", it) },
                    optJSONObject(secondPointKey)?.let { readDouble("lng", it) },
                ).ifNoNulls(LatLngListMapperAlt)
        }
    }

    fun toJson(
        value: LatLngBounds,
        firstPointKey: String?,
        secondPointKey: String?
    ): String {
        val jsonObject = JSONObject()
        jsonObject.put(
            firstPointKey,
            JSONObject().put("latitude", value.first.latitude).put("longitude", value.first.longitude)
        )
        jsonObject.put(
            secondPointKey,
            JSONObject().put("latitude", value.second.latitude).put("longitude", value.second.longitude)
        )
        return jsonObject.toString()
    }
}
