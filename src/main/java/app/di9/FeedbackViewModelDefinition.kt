/*
 * Builds the FeedbackViewModel that the step definitions take as their parameter, combining four
 * caller-supplied values with three dependencies resolved from the scope by type.
 */
package app.di9

import app.community.SuccessCheckinModel
import app.model.AuthenticatedUserModel
import app.model2.PoolInfo
import feedback4.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackViewModelDefinition : (Scope, ParametersHolder) -> FeedbackViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackViewModel {
        return with(scope) {
            // The parameters are positional: user model, pool info, a checkin model that may be
            // null, and then the flag. A different order fails at the cast.
            val (
                authenticatedUserModel: AuthenticatedUserModel,
                poolInfo: PoolInfo,
                successCheckinModel: SuccessCheckinModel?,
                flag: Boolean,
            ) = params
            FeedbackViewModel(
                authenticatedUserModel,
                poolInfo,
                successCheckinModel,
                flag,
                get(),
                get(),
                get(),
            )
        }
    }
}
