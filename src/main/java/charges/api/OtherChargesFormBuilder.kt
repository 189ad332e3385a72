/*
 * Appends each part of an HttpBody.EmptyBody to a FormBuilder; any other HttpBody makes the cast
 * fail.
 */
package charges.api

import api.network.HttpBody
import io.ktor.client.request.forms.FormBuilder

class OtherChargesFormBuilder(private val body: HttpBody) : (FormBuilder) -> Unit {
    override fun invoke(builder: FormBuilder) {
        body as HttpBody.EmptyBody
        body.parts.forEach { builder.append(it) }
    }
}
