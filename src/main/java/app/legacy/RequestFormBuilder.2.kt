package app.legacy

import api.network.HttpBody
import io.ktor.client.request.forms.FormBuilder

/**
 * Accepts any HttpBody but only works on EmptyBody.
 */
class RequestFormBuilder(
  private val body: HttpBody,
) : Function1<FormBuilder, Unit> {
  override fun invoke(formBuilder: FormBuilder) {
    // Building the form parts always fails with a NullPointerException.
    body as HttpBody.EmptyBody
    // Also reached for EmptyBody, so the multipart branch never builds a body.
    throw NullPointerException()
  }
}
