/*
 * Fixes the target type so factory.parser can be applied to each element string.
 */
package app.json

import java.lang.reflect.Type

class StringDecoder(val factory: ConverterFactory, val type: Type) : (String) -> Any? {

    override fun invoke(it: String): Any? {
        return factory.parser(type, it)
    }
}
