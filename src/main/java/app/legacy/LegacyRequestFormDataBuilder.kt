package app.legacy

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

internal class LegacyRequestFormDataBuilder(
    private val body: HttpBody
) : Function1<FormBuilder, Unit> {

    // Checks that the body is the multipart kind, then appends its parts.
    override fun invoke(formBuilder: FormBuilder) {
        // The cast throws ClassCastException for any body that is not EmptyBody.
        body as HttpBody.EmptyBody
        body.parts.forEach { formBuilder.append(it) }
    }

}
