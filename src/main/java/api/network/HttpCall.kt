package api.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import app.result.SettingsDefaults

/**
 * Sends the request and decodes the answer's body as T. A status outside 2xx throws a Ktor
 * ResponseException, which the API clients turn into failures.
 */
suspend inline fun <reified T> HttpClient.execute(request: GenericRequest): T = get(request).body()

suspend fun HttpClient.get(request: GenericRequest): HttpResponse =
    request(request.toRequestBuilder().apply { expectSuccess = true })

suspend inline fun <reified T> GenericRequest.send(client: HttpClient): T = client.execute(this)

/** Adds the user's language as the "locale" query. */
fun GenericRequest.addLocale() = addQuery("locale" to SettingsDefaults.localeCode())

fun GenericRequest.addQueries(queries: List<Pair<String, String>>) {
    this.queries.addAll(queries)
}
