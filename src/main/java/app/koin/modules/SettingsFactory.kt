/*
 * Koin factory that builds an AddCheckinUC whose feedbackRepository and clock are both resolved
 * from the scope by inferred type.
 */
package app.koin.modules

import feedback.AddCheckinUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsFactory : Function2<Scope, ParametersHolder, AddCheckinUC> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddCheckinUC {
        return AddCheckinUC(
            feedbackRepository = scope.get(),
            clock = scope.get()
        )
    }
}
