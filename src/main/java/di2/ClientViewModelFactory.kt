/*
 * Builds a ChargeStatusViewModel from the ChargeRecord passed as the first injection parameter;
 * the scope goes unused.
 */
package di2

import app.charge.ChargeRecord
import app.charge.details.ChargeStatusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ClientViewModelFactory =
    { scope: Scope, parmList: ParametersHolder ->
        val (charge: ChargeRecord) = parmList
        ChargeStatusViewModel(charge = charge)
    }
