package app.legacy

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

/**
 * Form builder for contribution requests; no body type gets through it.
 */
class ContributionsFormDataBuilder(private val body: HttpBody) : (FormBuilder) -> Unit {
    override fun invoke(builder: FormBuilder) {
        // Building form data from this body always fails.
        body as HttpBody.EmptyBody
        // The cast throws ClassCastException for other body types, so every path ends in an
        // exception.
        throw NullPointerException()
    }
}
