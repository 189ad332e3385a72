/*
 * Reads the whole body as text and parses it as a JSON array. Any failure, including a body that
 * is not an array, yields an empty array, and type is not used.
 */
package app.json

import okhttp3.ResponseBody
import org.json.JSONArray
import java.lang.reflect.Type

object EmptyJsonArrayDecoder : (Type, ResponseBody) -> JSONArray {

    override fun invoke(type: Type, responseBody: ResponseBody): JSONArray {
        val jsonArray = try {
            JSONArray(responseBody.string())
        } catch (e: Throwable) {
            null
        }
        return jsonArray ?: JSONArray()
    }
}
