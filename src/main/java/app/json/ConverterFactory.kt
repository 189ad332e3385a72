/*
 * Builds the Retrofit converters: request values go out as plain text through
 * RequestBodyConverter, and response bodies are routed by their declared type. An ApiResult type
 * is unwrapped to its second type argument. A parameterized result such as List<Item> goes to
 * JsonArrayConverter with element type Item, and any other type goes to JsonObjectConverter. Both
 * converters read parser, arrayParser and listParser back from this factory.
 */
package app.json

import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.result.ApiResult
import org.json.JSONArray
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ConverterFactory(
    parser: JsonDecoder,
    convertList: EmptyJsonArrayDecoder,
    listParser: JsonListDecoder?
) : Converter.Factory() {
    val parser: (Type, String) -> Any = parser
    val arrayParser: (Type, ResponseBody) -> JSONArray = convertList
    /**
     * Null when no list decoder was given, in which case JsonArrayConverter decodes each element
     * itself.
     */
    val listParser: ((Type, JSONArray) -> List<Any?>?)? = listParser

    override fun requestBodyConverter(
        t: Type,
        annotations: Array<Annotation>,
        m: Array<Annotation>,
        r: Retrofit
    ): Converter<*, RequestBody> {
        return RequestBodyConverter<Any?>()
    }

    override fun responseBodyConverter(t: Type, a: Array<Annotation>, r: Retrofit): Converter<ResponseBody, *> {
        var type = t
        val rawType: Any = getRawType(type)
        if (type is ParameterizedType && rawType == ApiResult::class.java) {
            type = if (rawType == ApiResult::class.java) {
                // Example: ApiResult<Throwable, List<Car>> becomes List<Car>, which then takes the
                // array path with element type Car.
                getParameterUpperBound(1, type)
            } else {
                getParameterUpperBound(0, type)
            }
        }
        return if (type is ParameterizedType) {
            JsonArrayConverter(this, getParameterUpperBound(0, type))
        } else {
            JsonObjectConverter(this, type)
        }
    }
}
