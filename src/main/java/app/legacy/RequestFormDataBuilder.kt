package app.legacy

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

/**
 * Form builder for request bodies; it appends an EmptyBody's parts.
 */
class RequestFormDataBuilder(private val body: HttpBody) : (FormBuilder) -> Unit {
    override fun invoke(builder: FormBuilder) {
        // The cast throws ClassCastException for other body types.
        body as HttpBody.EmptyBody
        body.parts.forEach { builder.append(it) }
    }
}
