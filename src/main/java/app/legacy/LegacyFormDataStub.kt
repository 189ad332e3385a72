package app.legacy

import api.network.HttpBody
import io.ktor.client.request.forms.FormBuilder

/**
 * Form content for an empty body: its parts.
 */
class LegacyFormDataStub(private val body: HttpBody): Function1<FormBuilder, Unit> {
    override fun invoke(form: FormBuilder) {
        // Throws ClassCastException first if the body is not an EmptyBody.
        body as HttpBody.EmptyBody
        body.parts.forEach { form.append(it) }
    }
}
