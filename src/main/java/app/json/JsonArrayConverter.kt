/*
 * Turns a JSON array response into a list of the element type. When the factory has a list
 * decoder, that decoder's result is returned whole. Otherwise each array string is decoded by a
 * StringDecoder and gathered into arrayList through NonNullCollector.
 */
package app.json

import app.drawing.forEachJsonString
import app.drawing.NonNullCollector
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

class JsonArrayConverter(val factory: ConverterFactory, val type: Type) : Converter<ResponseBody, Any> {

    override fun convert(responseBody: ResponseBody): Any? {
        val arrayParser = factory.arrayParser
        val listParser = factory.listParser
        // The body is read once here; both the list decoder and the fallback below use this
        // array.
        val array = arrayParser(type, responseBody)
        if (listParser != null) {
            val list = listParser(type, array)
            if (list != null) {
                return list
            }
        }
        // This is reached only when listParser is null, because JsonListDecoder never returns
        // null.
        val stringDecoder = StringDecoder(factory, type)
        val arrayList = ArrayList<Any>()
        array.forEachJsonString(NonNullCollector(arrayList, stringDecoder))
        return arrayList
    }
}
