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
        if (listParser != null) {
            // The body is read here; reading it again below gets an exhausted stream, so that
            // fallback usually sees an empty array.
            val list = listParser(type, arrayParser(type, responseBody))
            // A null list means the list decoder failed, so elements are decoded one by one
            // instead.
            if (list != null) {
                return list
            }
        }
        val array = arrayParser(type, responseBody)
        val stringDecoder = StringDecoder(factory, type)
        val arrayList = ArrayList<Any>()
        // Each element string goes through the single-object parser; null results are left out.
        array.forEachJsonString(NonNullCollector(arrayList, stringDecoder))
        return arrayList
    }
}
