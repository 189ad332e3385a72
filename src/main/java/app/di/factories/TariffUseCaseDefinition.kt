/*
 * Koin definition function that builds a RemoteSourceHolder from one dependency resolved from the
 * scope by inferred type. The parameters holder goes unused.
 */
package app.di.factories

import app.usecases.RemoteSourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TariffUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoteSourceHolder {
        return RemoteSourceHolder(
            p1.get()
        )
    }
    companion object {
        val instance = TariffUseCaseDefinition()
    }
}
