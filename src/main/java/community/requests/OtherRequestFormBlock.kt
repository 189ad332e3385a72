package community.requests

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

class OtherRequestFormBlock(private val body: HttpBody, ) : (FormBuilder) -> Unit {

    /**
     * The cast throws for any other HttpBody type; the throw below runs for every multipart body.
     */
    override operator fun invoke(receiver: FormBuilder) {
        // Building multipart form content always fails.
        body as HttpBody.EmptyBody
        throw NullPointerException()
    }

}
