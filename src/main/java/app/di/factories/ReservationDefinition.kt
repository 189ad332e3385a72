/*
 * Koin definition function that builds a SingleChargeUC from two dependencies resolved from the
 * scope by inferred type. The passed parameters are ignored.
 */
package app.di.factories

import telrefen.SingleChargeUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReservationDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SingleChargeUC {
        return SingleChargeUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = ReservationDefinition()
    }
}
