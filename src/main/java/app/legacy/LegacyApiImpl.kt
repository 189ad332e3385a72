package app.legacy

import api.network.JsonProvider
import errors.ErrorMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.UserProfileEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import app.result.ApiResult
import core.ResponseSignal
import core.currentLocale
import app.result.errorMaybe
import core.logError
import app.result.successMaybe
import exceptions.toApiException
import http.isServerError
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.addAuthorization
import network.addLocale
import api.network.addPathSegment
import api.network.addQuery
import params.putParameter
import io.ktor.http.HttpStatusCode

/**
 * Implements UserApi against the v2 legacy endpoints. Each call returns an ApiResult and reports
 * failures as results, not by throwing.
 */
class LegacyApiImpl : UserApi {

    override suspend fun getUserProfile(
        userId: Long,
        accessToken: String
    ): ApiResult<Throwable, UserProfileEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET).apply {
            addPathSegment("v2")
            addPathSegment("users")
            // The user id and the ".json" suffix form one path segment, for example "42.json" for
            // user 42.
            addPathSegment("$userId.json")
            addLocale()
            addQuery("expand" to "current_level,country,owned_cars")
            addAuthorization(accessToken)
        }
        return try {
            // The request and body decoding run on the IO dispatcher, so callers may suspend from
            // any context.
            val data = withContext(Dispatchers.IO) {
                client.request(request).body<ResponseEntity<UserProfileEntity>>()
            }
            data.successMaybe()
        } catch (e: Throwable) {
            e.logError()
            // Failures without an HTTP response, such as decoding or connection errors, become an
            // error result directly.
            if (e !is ResponseException) {
                e.errorMaybe()
            } else {
                // The inner try turns any status or body failure into the JSON fallback. The outer
                // try catches what the fallback throws, so this branch always yields a result.
                try {
                    try {
                        val response = e.response

                        // This status is signalled with ResponseSignal rather than by decoding a
                        // body, and the enclosing catches handle it.
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw ResponseSignal
                        }
                        if (!response.status.isServerError()) {
                            throw ServerResponseException(response, "")
                        }
                        val error = response.call.bodyNullable(typeInfo<Throwable>()) as Throwable

                        error.errorMaybe()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // fall back to the JSON error body carried by the failure
                        val error = try {
                            ErrorMapper.map(e)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (e: Exception) {
                            null
                        }
                        (error ?: throw toApiException(e)).errorMaybe()
                    }
                } catch (e: Throwable) {
                    e.errorMaybe()
                }
            }
        }.map {
            // Only success values are unwrapped here; error results pass through unchanged.
            it.response.data
        }
    }


    override suspend fun getCountries(
        searchName: String,
        accessToken: String
    ): ApiResult<Throwable, List<CountryEntity>> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET).apply {
            addPathSegment("v2")
            addPathSegment("i18n_countries.json")
            addAuthorization(accessToken)
            addQuery("order_by" to "name,asc")
            // A limit of 999 is meant to fetch every matching country in one page, since only the
            // first page is read.
            addQuery("limit" to "999")
            addQuery("name_like" to searchName)
            // The locale is set as a parameter here, unlike the addLocale call used for the
            // profile request.
            putParameter("locale", currentLocale(), this)
        }
        return try {
            val responseEntity = withContext(Dispatchers.IO) {
                client.request(request).body<ResponseEntity<PaginatedContentEntity<CountryEntity>>>()
            }
            responseEntity.successMaybe()
        } catch (e: Throwable) {
            e.logError()
            if (e !is ResponseException) {
                e.errorMaybe()
            } else {
                try {
                    try {
                        val response = e.response

                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw ResponseSignal
                        }
                        if (!response.status.isServerError()) {
                            throw ServerResponseException(response, "")
                        }
                        val error = response.call.bodyNullable(typeInfo<Throwable>()) as Throwable
                        error.errorMaybe()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // fall back to the JSON error body carried by the failure
                        val error = try {
                            ErrorMapper.map(e)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (e: Exception) {
                            null
                        }
                        (error ?: throw toApiException(e)).errorMaybe()
                    }
                } catch (e: Throwable) {
                    e.errorMaybe()
                }
            }
        }.map {
            // Pagination data is discarded and only the items of the first page are returned.
            val data = it.response.data
            val items = data.items
            items
        }
    }

}
