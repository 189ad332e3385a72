/*
 * Runs GetRoutesCoroutine for each incoming request and unwraps each ApiResult it produces into a
 * route response.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.Flow
import app.result.ApiResult
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class GetRoutesFlatMapCoroutine(private val useCase: VehicleServiceHolder) {
    fun invoke(requests: Flow<AuthenticatedTokenModel>): Flow<GetRoutesUCResponse?> {
        // A newer request cancels the run still going for the previous one.
        return requests.flatMapLatest {
            // A Success gives its value; a Failure's error is thrown, ending the flow.
            flow { GetRoutesCoroutine(useCase, it).invoke(this) }.map { result -> (result as? ApiResult.Success)?.value ?: throw (result as ApiResult.Failure).error }
        }
    }
}
