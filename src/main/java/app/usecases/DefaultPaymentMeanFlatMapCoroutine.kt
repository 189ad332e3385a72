/*
 * Turns each incoming authenticated request into a GetDefaultPaymentMeanCoroutine run, whose
 * output becomes this flow's results.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

internal class DefaultPaymentMeanFlatMapCoroutine(private val useCase: UserServiceHolder) {
    fun invoke(requests: Flow<AuthenticatedTokenModel>): Flow<Result<GetDefaultPaymentMeanUCResponse>> {
        // A newer request cancels the lookup still running for the previous one.
        return requests.flatMapLatest {
            flow { GetDefaultPaymentMeanCoroutine(useCase, it).invoke(this) }
        }
    }
}
