/*
 * Builds GET requests for charging-pool legend groups and pool listings against a host chosen from
 * the configured environment, and returns each outcome as an ApiResult. Each public method takes
 * the shared HTTP client and adds a path segment, authorization from its type argument, locale and
 * query pairs. It then runs the call and body decoding on Dispatchers.IO through maybe, which
 * turns failures into error results. getHost needs MultiplatformUtils.setup to have run; otherwise
 * each request method throws before any call is made.
 */
package app.calvevel

import com.lorravo.multiplatform.api.apis.calvevel.entities.LegendGroupEntity
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolsPaginatedEntity
import com.lorravo.multiplatform.api.apis.calvevel.requests.GetMapPoolsRequest
import com.lorravo.multiplatform.api.apis.calvevel.requests.GetNearestPoolsRequest

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import api.network.get

import errors.ErrorMapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement

import app.result.ApiResult
import app.result.ImageFormat
import app.result.Logger2
import app.result.errorMaybe
import app.result.successMaybe
import app.result.AuthFailure
import app.result.Environment as Environment2

import api.network.StatusCodes

import io.ktor.http.HttpStatusCode as HttpStatusCodes

import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.GenericRequest as HttpRequestBuilder2
import api.network.JsonProvider
import api.network.addAuthorization
import api.network.addLocale
import api.network.addPathSegment
import api.network.addQueries
import api.network.addQuery

import errors.ErrorReporter

import multiplatform.MultiplatformUtils

class CalvevelApi : CalvevelPoolsApi {
	/**
	 * Sent to the legend endpoint as the lowercased enum name, so SVG becomes "svg".
	 */
	private val imageFormat = ImageFormat.SVG

	private fun getHost(): String {
		val config = MultiplatformUtils.settings
			?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
		// Only DEV maps to the first host; every other environment value falls through to the test
		// host.
		return when (config.environment) {
			Environment2.DEV -> "calvevel.voltgrid.example"
			else -> "calvevel.voltgrid-test.example"
		}
	}

	// A list value gives one pair per element; a null value gives no pair.
	private fun queryPairs(name: String, value: Any?): List<Pair<String, String>> {
		// A Boolean false still yields a pair such as ("is_free", "false"), so only a null filter
		// is left out. An empty list yields no pairs, and listOf(1, 2) under "amenity[]" yields
		// two pairs.
		return when (value) {
			null -> emptyList()
			is List<*> -> value.map { name to it.toString() }
			else -> listOf(name to value.toString())
		}
	}

	// Runs the block on this dispatcher and turns any failure into an error result,
	// reading the error from the response body when the server sent one.
	private suspend inline fun <T : Any> CoroutineDispatcher.maybe(
		crossinline block: suspend CoroutineScope.() -> T
	): ApiResult<Throwable, T> {
		try {
			// Both the request and the decoding run inside this call, so a body that fails to
			// decode lands in the catch below as well.
			return successMaybe(withContext(this) { block() })
		} catch (e: Throwable) {
			// Cancellation is rethrown so that cancelling the caller's coroutine stops it instead
			// of being reported as an API error.
			if (e is CancellationException) throw e
			Logger2.logError(e)
			// Failures that carry no HTTP response are returned as the error unchanged.
			if (e !is ResponseException) {
				return errorMaybe(e)
			}
			return try {
				val response = e.response
				val error: Throwable = try {
					// A 401 skips body reading. If AuthFailure is an Exception, the handler below
					// takes it; otherwise the outer catch wraps it directly.
					if (response.status == HttpStatusCodes.Unauthorized) {
						throw AuthFailure
					}
					// For a client error, the body is decoded as the error. Any other status
					// throws so that the fallback below runs.
					when (StatusCodes.isClientError(response.status)) {
						true -> response.call.body<Throwable>()
						false -> throw ServerResponseException(response, "")
					}
				} catch (exception: Exception) {
					exception.printStackTrace()
					// The fallback asks ErrorMapper for a JSON error body carried by the exception
					// and decodes it with the shared Json. A missing body or a failed decode gives
					// null.
					val parsed = try {
						val body = ErrorMapper.readErrorBody(exception)
						if (body != null) {
							JsonProvider.json().decodeFromJsonElement<Throwable>(body)
						} else {
							null
						}
					} catch (parseError: Exception) {
						null
					}
					// When nothing could be parsed, the value returned by ErrorReporter.report is
					// thrown and then wrapped by the outer catch.
					parsed ?: throw ErrorReporter.report(exception)
				}
				errorMaybe(error)
			} catch (t: Throwable) {
				// Any failure while extracting the error is still returned as an error result
				// instead of escaping.
				errorMaybe(t)
			}
		}
	}

	override suspend fun getLegendGroups(type: String?): ApiResult<Throwable, List<LegendGroupEntity>> {

		val client = HttpClientHolder.getClient()

		// The request is built before maybe runs, so an uninitialised setup throws
		// IllegalStateException here rather than coming back as an error result.
		val request = HttpRequestBuilder2(getHost(), HttpMethod.GET).apply {
			addPathSegment("legend.json")
			addAuthorization(type)
			addLocale()
			addQuery("extension" to imageFormat.name.lowercase())
		}

		return Dispatchers.IO.maybe {
			client.get(request).body<List<LegendGroupEntity>>()
		}
	}
	
	override suspend fun getNearestPools(
		request: GetNearestPoolsRequest,
		type: String
	): ApiResult<Throwable, PoolsPaginatedEntity> {

		val client = HttpClientHolder.getClient()
		
		val httpRequest = HttpRequestBuilder2(getHost(), HttpMethod.GET).apply {
			addPathSegment("charging_pools.json")
			addAuthorization(type)
			addLocale()
			// Every pool search sends this fixed state[] pair before the optional filters.
			addQuery("state[]" to "2")
			// The per-filter lists are flattened into one list, so unset filters add nothing.
			// Three connector types, for example, add three connector_type[] entries.
			addQueries(listOf(
				queryPairs("latitude", request.latitude),
				queryPairs("longitude", request.longitude),
				queryPairs("offset", request.offset),
				queryPairs("limit", request.limit),
				queryPairs("minimum_power", request.minimumPower),
				queryPairs("rating", request.minimumRating),
				queryPairs("connector_type[]", request.connectorTypes),
				queryPairs("location_type[]", request.locationTypes),
				queryPairs("amenity[]", request.amenities),
				queryPairs("network[]", request.includedNetworks),
				queryPairs("ignored_network[]", request.excludedNetworks),
				queryPairs("hide_person", request.isFilterPersonEnabled),
				queryPairs("hide_out_of_order", request.isFilterHSEnabled),
				queryPairs("is_free", request.isFilterFreeEnabled),
				queryPairs("is_always_open", request.isFilterAlwaysOpenEnabled),
				queryPairs("can_charge_with_chargemap", request.isFilterPassEnabled),
				queryPairs("can_remote_start_charge", request.isFilterTelreFenEnabled),
				queryPairs("minimum_promotion_percentage_discount", request.minimumPromotionPercentageDiscount),
				queryPairs("is_priced_per_kwh", request.isOnlyKilowattHourEnabled),
				queryPairs("maximum_price_per_kwh", request.maxKilowattHourPrice),
			).flatten())
		}
		
		return Dispatchers.IO.maybe {
			client.get(httpRequest).body<PoolsPaginatedEntity>()
		}
	}

	override suspend fun getMapPools(
		request: GetMapPoolsRequest,
		type: String
	): ApiResult<Throwable, PoolsPaginatedEntity> {

		val client = HttpClientHolder.getClient()

		val httpRequest = HttpRequestBuilder2(getHost(), HttpMethod.GET).apply {
			addPathSegment("charging_pools.json")
			addAuthorization(type)
			addLocale()
			addQuery("state[]" to "2")
			// Unlike the nearest search, this one locates pools by the viewport corners and the
			// NW[]/SE[] lists instead of latitude, longitude, offset and limit. It also adds
			// vehicle_version_id.
			addQueries(listOf(
				queryPairs("viewportNW", request.boundsNorthWest),
				queryPairs("viewportSE", request.boundsSouthEast),
				queryPairs("NW[]", request.northWests),
				queryPairs("SE[]", request.southEasts),
				queryPairs("minimum_power", request.minimumPower),
				queryPairs("rating", request.minimumRating),
				queryPairs("connector_type[]", request.connectorTypes),
				queryPairs("location_type[]", request.locationTypes),
				queryPairs("amenity[]", request.amenities),
				queryPairs("network[]", request.includedNetworks),
				queryPairs("ignored_network[]", request.excludedNetworks),
				queryPairs("hide_person", request.isFilterPersonEnabled),
				queryPairs("hide_out_of_order", request.isFilterHSEnabled),
				queryPairs("is_free", request.isFilterFreeEnabled),
				queryPairs("is_always_open", request.isFilterAlwaysOpenEnabled),
				queryPairs("can_charge_with_chargemap", request.isFilterPassEnabled),
				queryPairs("can_remote_start_charge", request.isFilterTelreFenEnabled),
				queryPairs("vehicle_version_id", request.vehicleVersionID),
				queryPairs(
					"minimum_promotion_percentage_discount",
					request.minimumPromotionPercentageDiscount
				),
				queryPairs("is_priced_per_kwh", request.isOnlyKilowattHourEnabled),
				queryPairs("maximum_price_per_kwh", request.maxKilowattHourPrice)
			).flatten())
		}

		return Dispatchers.IO.maybe {
			client.get(httpRequest).body<PoolsPaginatedEntity>()
		}
	}
}
