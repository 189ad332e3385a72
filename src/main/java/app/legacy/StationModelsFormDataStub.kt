package app.legacy

import api.network.HttpBody
import io.ktor.client.request.forms.FormBuilder

/**
 * Form content for an empty body; invoking it always fails.
 */
class StationModelsFormDataStub(private val body: HttpBody): Function1<FormBuilder, Unit> {
    override fun invoke(form: FormBuilder) {
        // Throws ClassCastException first if the body is not an EmptyBody.
        body as HttpBody.EmptyBody
        // Building the multipart parts for this body always fails
        throw NullPointerException()
    }
}
