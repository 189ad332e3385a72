package app.legacy

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody.EmptyBody
import api.network.HttpBody

/**
 * Form builder for the EmptyBody case; it adds the body's parts.
 */
internal class TokenFormDataLambda(private val content: HttpBody) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        content as EmptyBody
        content.parts.forEach { formBuilder.append(it) }
    }
}
