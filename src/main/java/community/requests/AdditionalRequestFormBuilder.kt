/*
 * Copies every part of an empty-body request into a multipart form builder; other body kinds fail
 * the cast.
 */
package community.requests

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

public class AdditionalRequestFormBuilder(private val body: HttpBody) : (FormBuilder) -> Unit {

    override fun invoke(p1: FormBuilder) {
        body as HttpBody.EmptyBody
        body.parts.forEach { p1.append(it) }
    }
}
