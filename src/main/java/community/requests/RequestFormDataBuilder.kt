/*
 * Acts as a formData block that appends every part of an EmptyBody; any other body fails its cast
 * when invoked.
 */
package community.requests

import api.network.HttpBody
import io.ktor.client.request.forms.FormBuilder

class RequestFormDataBuilder(private val body: HttpBody) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        body as HttpBody.EmptyBody
        body.parts.forEach { formBuilder.append(it) }
    }
}
