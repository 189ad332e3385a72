/*
 * Turns one token into a condition check. It lists the items for the email through the use case's
 * optinApi, puts the accepted flags of the CGU and RGPD entries into a HomeViewModel, and emits it
 * into the given collector. A failure is passed on with its error unchanged. invoke suspends until
 * the inner flow has finished emitting.
 */
package optin.usecase

import app.result.ApiResult
import app.result.emitToFlow
import app.model.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import optin.model.ConditionType
import optin.model.ConditionsState

class CheckCGUAndRGPDOptinFlatMap(
    private val usecase: CheckCGUAndRGPDOptinUC,
    private val email: String,
) {

    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, HomeViewModel>>,
        value: TokenModel
    ) = collector.emitAll(flow {
        val newValue: ApiResult<Throwable, HomeViewModel> =
            when (val result = usecase.optinApi.listPlaylistItems(
                email,
                value.token.value
            )) {
                is ApiResult.Success -> {
                    // An absent entry counts as not accepted, and find keeps the first match, so a
                    // list holding only an accepted CGU gives ConditionsState(true, false).
                    val cgu = result.value.find { item ->
                        item.type == ConditionType.CGU
                    }
                    val rgpd = result.value.find { item ->
                        item.type == ConditionType.RGPD
                    }
                    ApiResult.Success(
                        HomeViewModel(
                            ConditionsState(
                                cgu?.accepted ?: false,
                                rgpd?.accepted ?: false
                            )
                        )
                    )
                }

                is ApiResult.Failure ->
                    ApiResult.Failure(result.error)
            }

        newValue.emitToFlow(this)
    })
}
