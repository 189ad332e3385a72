/*
 * Models a request body as one of three closed variants: no body, form key-value pairs, or typed
 * content paired with the Ktor TypeInfo used to serialize it.
 */
package api.network

import io.ktor.client.request.forms.FormPart
import io.ktor.util.reflect.TypeInfo
sealed interface HttpBody {
    object EmptyBody : HttpBody {
        val parts: List<FormPart<*>> get() = emptyList()
    }

    data class FormBody(val parameters: List<Pair<String, String>>) : HttpBody {
        val fields get() = parameters
    }

    data class TypedBody<T : Any>(val typeInfo: TypeInfo, val content: T) : HttpBody {
        val value get() = content

        /**
         * Combines both constructor fields, so bodies equal under the generated equals still hash
         * alike.
         */
        override fun hashCode(): Int = content.hashCode() * 31 + typeInfo.hashCode()

        override fun toString(): String = "Body(content=$content, typeInfo=$typeInfo)"
    }
}
