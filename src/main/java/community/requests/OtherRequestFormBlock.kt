package community.requests

import io.ktor.client.request.forms.FormBuilder
import api.network.HttpBody

class OtherRequestFormBlock(private val body: HttpBody, ) : (FormBuilder) -> Unit {

    /**
     * The cast throws for any other HttpBody type; a multipart body gets its parts appended.
     */
    override operator fun invoke(receiver: FormBuilder) {
        body as HttpBody.EmptyBody
        body.parts.forEach { receiver.append(it) }
    }

}
