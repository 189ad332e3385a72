/*
 * Sends two authenticated requests to a REST API through a shared HTTP client: one loads the
 * country list and one sets a user's newsletter flag. Each public method builds a GenericRequest
 * with path segments, authorization and query or body parameters. It runs the request on the IO
 * dispatcher through a private helper that passes the response through defaultRequestHandling, and
 * wraps the outcome in ApiResult. Failures are logged and converted. Errors without an HTTP
 * response pass through as they are, while response errors go through a status check, body
 * decoding and an ErrorMapper JSON fallback before becoming a Failure.
 */
package legacy

import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import errors.ErrorMapper
import io.ktor.http.HttpStatusCode as HttpStatusCodes
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.RequestParams
import reporting.ErrorReporter
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Logger2
import app.result.MaybeKt
import api.network.StatusCodes

/**
 * Holds no state, so every call takes the token as an argument and fetches the client from
 * HttpClientHolder.
 */
class LegacyAPI : UserApi {

    /**
     * Sends the request, passes the response through defaultRequestHandling, then deserializes the
     * body as the paginated envelope that getCountries unwraps.
     */
    private suspend fun CountriesRequest(client: HttpClient, request: GenericRequest): ResponseEntity<PaginatedContentEntity<CountryEntity>> {
        val response: HttpResponse = client.request(request)
        return ResponseKt.defaultRequestHandling(response).body<ResponseEntity<PaginatedContentEntity<CountryEntity>>>()
    }

    /**
     * Works like CountriesRequest but reads no body, so only exceptions from the handling step
     * affect the result.
     */
    private suspend fun UpdateNewsletterSubscriptionRequest(client: HttpClient, request: GenericRequest) {
        val response: HttpResponse = client.request(request)
        ResponseKt.defaultRequestHandling(response)
    }

    override suspend fun getCountries(token: String): ApiResult<Throwable, List<CountryEntity>> {
        val result: ApiResult<Throwable, ResponseEntity<PaginatedContentEntity<CountryEntity>>> = try {
            val client = HttpClientHolder.getClient()
            // Builds GET {host}/v2/i18n_countries.json?order_by=name,asc&limit=999 with
            // authorization and cache-control settings.
            val request = GenericRequest(getApiHost(), HttpMethod.GET)
            RequestParams.addPathSegment(request, "v2")
            RequestParams.addPathSegment(request, "i18n_countries.json")
            RequestParams.addAuthorization(request, token)
            RequestParams.addQuery(request, Pair("order_by", "name,asc"))
            // Only this one request is made, so at most 999 countries come back and no later pages
            // are fetched.
            RequestParams.addQuery(request, Pair("limit", "999"))
            RequestParams.addCacheControl(request)

            // Moves the blocking network work to the IO dispatcher while the caller's coroutine
            // suspends.
            val response = withContext(Dispatchers.IO) { CountriesRequest(client, request) }
            MaybeKt.successMaybe(response)
        } catch (e: Throwable) {
            Logger2.logError(e)
            // Errors that carry no HTTP response are returned as the failure unchanged.
            if (e !is ResponseException) {
                MaybeKt.errorMaybe(e)
            } else {
                try {
                    val error: Throwable = try {
                        val response = e.response
                        // If AuthFailure is an Exception, the catch below handles it. Otherwise
                        // the outer catch returns it directly.
                        if (response.status == HttpStatusCodes.Unauthorized) {
                            throw AuthFailure
                        }
                        // A client-error body is decoded as the error itself. Any other status,
                        // for example 500, is rethrown as ServerResponseException so it takes the
                        // fallback path below.
                        when (StatusCodes.isClientError(response.status)) {
                            true -> response.call.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // Try to decode the mapped JSON form of the failure; otherwise throw the reported error
                        val parsed: Throwable? = try {
                            val jsonObject: JsonObject? = ErrorMapper.toJsonObject(ex)
                            if (jsonObject != null) {
                                JsonProvider.json().decodeFromJsonElement<Throwable>(jsonObject)
                            } else {
                                null
                            }
                        } catch (parseError: Exception) {
                            null
                        }
                        // If nothing decodes, the reported exception is thrown and the outer catch
                        // turns it into a Failure, so the method still returns rather than
                        // propagating.
                        parsed ?: throw ErrorReporter.report(ex)
                    }
                    MaybeKt.errorMaybe(error)
                } catch (t: Throwable) {
                    MaybeKt.errorMaybe(t)
                }
            }
        }

        // A Failure is rebuilt to change its value type, and a Success is unwrapped to
        // response.data.items.
        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.response.data.items)
        }
    }

    override suspend fun updateNewsletterSubscription(id: Long, flag: Boolean, token: String): ApiResult<Throwable, Unit> {
        return try {
            val client = HttpClientHolder.getClient()
            val request = GenericRequest(getApiHost(), HttpMethod.PUT)
            RequestParams.addPathSegment(request, "v2")
            RequestParams.addPathSegment(request, "users")
            // For example, id 42 gives PUT {host}/v2/users/42.json.
            RequestParams.addPathSegment(request, "${id}.json")

            // Sends the flag as the form parameter newsletter=true or newsletter=false.
            val body = HttpBody.Parameters(listOf(Pair("newsletter", flag.toString())))
            request.requestContent = body
            RequestParams.addAuthorization(request, token)

            val response = withContext(Dispatchers.IO) { UpdateNewsletterSubscriptionRequest(client, request) }
            // The helper returns Unit, so a success carries no data.
            MaybeKt.successMaybe(response)
        } catch (e: Throwable) {
            Logger2.logError(e)
            // Error handling follows getCountries step for step, so a change to one path needs the
            // same change in the other.
            if (e !is ResponseException) {
                MaybeKt.errorMaybe(e)
            } else {
                try {
                    val error: Throwable = try {
                        val response = e.response
                        if (response.status == HttpStatusCodes.Unauthorized) {
                            throw AuthFailure
                        }
                        when (StatusCodes.isClientError(response.status)) {
                            true -> response.call.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // Try to decode the mapped JSON form of the failure; otherwise throw the reported error
                        val parsed: Throwable? = try {
                            val jsonObject: JsonObject? = ErrorMapper.toJsonObject(ex)
                            if (jsonObject != null) {
                                JsonProvider.json().decodeFromJsonElement<Throwable>(jsonObject)
                            } else {
                                null
                            }
                        } catch (parseError: Exception) {
                            null
                        }
                        parsed ?: throw ErrorReporter.report(ex)
                    }
                    MaybeKt.errorMaybe(error)
                } catch (t: Throwable) {
                    MaybeKt.errorMaybe(t)
                }
            }
        }
    }
}
