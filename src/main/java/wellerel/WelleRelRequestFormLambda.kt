/*
 * A form-builder callback that appends no parts, and whose cast throws for any body other than
 * EmptyBody.
 */
package wellerel

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

class WelleRelRequestFormLambda(
    private val body: HttpBody,
) : (FormBuilder) -> Unit {
    override fun invoke(p1: FormBuilder) {
        body as HttpBody.EmptyBody
    }
}
