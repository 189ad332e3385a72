/*
 * Decodes a single-object body by reparsing it with JSONObject, rewriting the text, and passing it
 * to the factory's parser for the target type.
 */
package app.json

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

class JsonObjectConverter(val factory: ConverterFactory, val type: Type) : Converter<ResponseBody, Any> {

    override fun convert(responseBody: ResponseBody): Any? {
        val jsonObject = try {
            JSONObject(responseBody.string())
        } catch (e: Throwable) {
            null
        }
        // An unparsable body becomes the text "null"
        val json = jsonObject.toString().replace(":{}", ":null")
        return factory.parser(type, json)
    }
}
