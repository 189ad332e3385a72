/*
 * Koin definition function that builds a SendVelnoVoUC from two scope-resolved dependencies. Each
 * type is inferred from the constructor, and the passed parameters are ignored.
 */
package app.di.factories

import app.pool2.SendVelnoVoUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigurationViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SendVelnoVoUC {
        return SendVelnoVoUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = ConfigurationViewModelDefinition()
    }
}
