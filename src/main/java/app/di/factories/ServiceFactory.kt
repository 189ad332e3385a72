/*
 * Wraps the AvailabilitySource resolved from the scope in a ResultHolder; the lookup passes no
 * qualifier, so only the default AvailabilitySource definition is used.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garvitec.AvailabilitySource
import app.usecases.ResultHolder

object ServiceFactory : Function2<Scope, ParametersHolder, ResultHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ResultHolder {
        return ResultHolder(
            p1.get(AvailabilitySource::class, null, null)
        )
    }
}
