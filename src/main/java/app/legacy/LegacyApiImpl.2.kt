package app.legacy

import api.network.JsonProvider
import api.network.StatusCodes
import errors.ErrorMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import fallback.fallbackError
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.addAuthorization
import network.addCacheControl
import api.network.addPathSegment
import api.network.addQuery
import app.result.ApiResult
import result.ResponseSignal
import app.result.errorMaybe
import result.logError
import app.result.map
import app.result.successMaybe

class LegacyApiImpl : UserApi {

    override suspend fun listIds(
        countryId: Long,
        cachetype: String
    ): ApiResult<Throwable, List<IdEntity>> {
        val httpClient = HttpClientHolder.getClient()

        val request = GenericRequest(
            getApiHost(),
            HttpMethod.GET
        ).apply {
            addPathSegment("v2")
            addPathSegment("connector_types.json")
            addCacheControl()
            // A limit of 999 asks for every connector type of the country in a single page.
            addQuery("limit" to "999")
            addQuery("country" to countryId.toString())
            addAuthorization(cachetype)
        }

        val apiResponse = try {
            // The request runs on the IO dispatcher. Any throwable from it, the network call
            // included, is caught below and returned as an error rather than propagated.
            withContext(Dispatchers.IO) {
                ConnectorTypesRequest(httpClient, request)
            }.successMaybe()
        } catch (t: Throwable) {
            t.logError()
            if (t is ResponseException) {
                try {
                    t.response.run {
                        try {
                            // A 404 is thrown as ResponseSignal so that it lands in the catch
                            // below and then in the outer catch, which returns it as an error
                            // carrying the signal. listIds keeps that as a failure, while
                            // findIdNames turns it into an empty list.
                            if (status == HttpStatusCode.NotFound) throw ResponseSignal
                            // Any status that is not a client error is rethrown as
                            // ServerResponseException. The catch below then tries the error JSON
                            // and otherwise throws the fallback error.
                            if (!StatusCodes.isClientError(status)) {
                                throw ServerResponseException(this, "")
                            }
                            call.body<Throwable>()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Falls back to the error JSON carried by the exception
                            val parsedError = try {
                                ErrorMapper.map(e)?.let { jsonObject ->
                                    JsonProvider.json.decodeFromJsonElement<Throwable>(jsonObject)
                                }
                            } catch (ignored: Exception) {
                                // A decoding failure is treated the same as having no error JSON,
                                // so the fallback path is taken.
                                null
                            }
                            // When no error JSON can be read or decoded, the fallback error is
                            // thrown. The outer catch wraps it as the result's error, so the
                            // method returns instead of throwing.
                            parsedError ?: throw fallbackError(e)
                        }
                    }.errorMaybe()
                } catch (e: Throwable) {
                    // Anything thrown while handling the response becomes the returned error,
                    // including ResponseSignal and the fallback error.
                    e.errorMaybe()
                }
            } else t.errorMaybe()
        }
        // Only a success is mapped to its item list. A failure keeps its error.
        return apiResponse.map {
            it.response.data.items
        }
    }

    override suspend fun findIdNames(searchValue: String, cachetype: String): ApiResult<Throwable, List<IdNameEntity>> {
        val httpClient = HttpClientHolder.getClient()

        val request = GenericRequest(
            getApiHost(),
            HttpMethod.GET
        ).apply {
            addPathSegment("v2")
            addPathSegment("networks.json")
            addAuthorization(cachetype)
            addCacheControl()
            addQuery("order_by" to "name,asc")
            // A limit of 999 returns all name matches in one call, sorted by name in ascending
            // order.
            addQuery("limit" to "999")
            addQuery("name_like" to searchValue)
        }


        val apiResponse = try {
            withContext(Dispatchers.IO) {
                AutocompleteNetworksRequest(httpClient, request)
            }.successMaybe()
        } catch (t: Throwable) {
            t.logError()
            if (t is ResponseException) {
                try {
                    t.response.run {
                        try {
                            if (status == HttpStatusCode.NotFound) throw ResponseSignal
                            if (!StatusCodes.isClientError(status)) {
                                throw ServerResponseException(this, "")
                            }
                            call.body<Throwable>()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Falls back to the error JSON carried by the exception
                            val parsedError = try {
                                ErrorMapper.map(e)?.let { jsonObject ->
                                    JsonProvider.json.decodeFromJsonElement<Throwable>(jsonObject)
                                }
                            } catch (ignored: Exception) {
                                null
                            }
                            parsedError ?: throw fallbackError(e)
                        }
                    }.errorMaybe()
                } catch (e: Throwable) {
                    e.errorMaybe()
                }
            } else t.errorMaybe()
        }
        val apiResult = apiResponse.map {
            it.response.data.items
        }
        // The not-found signal yields an empty list instead of a failure
        return (apiResult as? ApiResult.Failure)?.let {
            if (it.error is ResponseSignal) {
                emptyList<IdNameEntity>().successMaybe()
            } else {
                it.error.errorMaybe()
            }
        } ?: apiResult
    }
}
