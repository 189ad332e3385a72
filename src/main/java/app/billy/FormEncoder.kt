/*
 * Puts form parameters on a Ktor request as an url-encoded body.
 */
package app.billy

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.util.reflect.TypeInfo

object FormEncoder {
    /** Sends the parameters as an url-encoded form body. */
    fun encode(formData: Parameters, builder: HttpRequestBuilder, builderSend: TypeInfo? = null) {
        val content = FormDataContent(formData)
        // When builderSend is null, setBody works out the body's type itself.
        builderSend?.let { builder.setBody(content, it) } ?: builder.setBody(content)
    }
}
