/*
 * Koin definition function that builds a CountryApiHolder from one dependency resolved from the
 * scope by inferred type. The parameters holder goes unused.
 */
package app.di.factories

import app.usecases.CountryApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CountryApiHolder {
        return CountryApiHolder(
            p1.get()
        )
    }
    companion object {
        val instance = SubscriptionDefinition()
    }
}
