/*
 * Re-serialises the array and decodes it with Moshi as a list of the given type. A null result
 * becomes an empty list, so this decoder never returns null.
 */
package app.json

import app.usecases.KeyCodeDecoder
import org.json.JSONArray
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class JsonListDecoder(val parser: Moshi) : (Type, JSONArray) -> List<Any?> {

    override fun invoke(type: Type, json: JSONArray): List<Any?> {
        val string = json.toString()
        return KeyCodeDecoder.listFromJsonOrNull(parser, type, string) ?: emptyList()
    }
}
