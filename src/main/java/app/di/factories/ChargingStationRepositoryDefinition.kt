/*
 * Koin definition function that builds an AcceptCGUAndRGPDUC from two dependencies, each resolved
 * from the scope by its inferred constructor type. The parameters holder goes unused.
 */
package app.di.factories

import optin.usecase.AcceptCGUAndRGPDUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChargingStationRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AcceptCGUAndRGPDUC {
        return AcceptCGUAndRGPDUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = ChargingStationRepositoryDefinition()
    }
}
