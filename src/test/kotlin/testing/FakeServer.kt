package testing

import api.network.HttpClientHolder
import api.network.installDefaults
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.headersOf

/**
 * A fake of the app's servers behind the real API clients: each request is recorded (method, path,
 * body) and answered with the first answer whose key is in its path (a status and a JSON body), or
 * with an empty JSON object.
 */
class FakeServer(private val answers: Map<String, Pair<Int, String>>) {
    val requests = mutableListOf<String>()

    init {
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            val body = when (val content = request.body) {
                is TextContent -> content.text
                is OutgoingContent.ByteArrayContent -> String(content.bytes())
                else -> ""
            }
            val line = "${request.method.value} ${request.url.encodedPath} $body"
            synchronized(requests) { requests += line }
            val (status, json) = answers.entries.firstOrNull { it.key in line }?.value ?: (200 to "{}")
            respond(json, HttpStatusCode.fromValue(status), headersOf("Content-Type", "application/json"))
        }) { installDefaults(1_000) }
    }

    fun has(key: String) = synchronized(requests) { requests.any { key in it } }
}
