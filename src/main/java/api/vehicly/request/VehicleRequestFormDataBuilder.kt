/*
 * Form builder passed to formData for EmptyBody bodies; its invoke appends no parts.
 */
package api.vehicly.request

import api.network.HttpBody
import io.ktor.client.request.forms.FormBuilder

class VehicleRequestFormDataBuilder(
    private val body: HttpBody.EmptyBody
) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        formBuilder.apply {
        }
    }
}
