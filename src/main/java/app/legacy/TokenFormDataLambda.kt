package app.legacy

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody.EmptyBody
import api.network.HttpBody

/**
 * Form builder for the EmptyBody case; it never adds a field.
 */
internal class TokenFormDataLambda(private val content: HttpBody) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        // Always fails once the body has been checked to be multipart.
        content as EmptyBody
        throw NullPointerException()
    }
}
