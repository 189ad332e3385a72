/*
 * Lets an EmptyBody's parts be passed to formData by appending each part to the given FormBuilder.
 */
package app.legacy

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

internal class RequestFormBuilder(private val body: HttpBody) : (FormBuilder) -> Unit {

    override fun invoke(formBuilder: FormBuilder) {
        body as HttpBody.EmptyBody
        body.parts.forEach { formBuilder.append(it) }
    }
}
