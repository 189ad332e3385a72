/*
 * Appends each part of an EmptyBody to a Ktor FormBuilder; any other HttpBody fails the cast.
 */
package app.legacy

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

class FormDataBuilderAlt(
        private val body: HttpBody
) : (FormBuilder) -> Unit {
    override fun invoke(receiver: FormBuilder) {
        body as HttpBody.EmptyBody
        body.parts.forEach { receiver.append(it) }
    }
}
