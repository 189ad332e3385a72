/*
 * Koin definition building a ChargeHolder whose charge is resolved from the scope; parameters are
 * ignored.
 */
package app.di.factories

import telrefen.ChargeHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChargeHolderFactory {
    val instance: (Scope, ParametersHolder) -> ChargeHolder = { scope, _ ->
        ChargeHolder(
            charge = scope.get()
        )
    }
}
