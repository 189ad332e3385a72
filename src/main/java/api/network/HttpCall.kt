package api.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import app.result.SettingsDefaults
import app.result.ApiResult
import app.result.AuthFailure
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

/** Sends the request on the IO dispatcher; any failure (a 401 as AuthFailure) comes back in the Result. */
suspend inline fun <reified T> requestResult(client: HttpClient, request: GenericRequest): Result<T> = try {
    Result.success(withContext(Dispatchers.IO) { client.execute<T>(request) })
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(if (e is ResponseException && e.response.status == HttpStatusCode.Unauthorized) AuthFailure else e)
}

suspend inline fun <reified T> requestMayBe(client: HttpClient, request: GenericRequest): ApiResult<Throwable, T> =
    requestResult<T>(client, request).fold({ ApiResult.Success(it) }, { ApiResult.Failure(it) })
