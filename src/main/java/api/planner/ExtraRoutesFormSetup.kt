/*
 * Fills a multipart form with the parts of an HttpBody that must be an EmptyBody, or the cast
 * throws.
 */
package api.planner

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

public class ExtraRoutesFormSetup(
        private val content: HttpBody
) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        (content as HttpBody.EmptyBody).parts.forEach { formBuilder.append(it) }
    }

}
