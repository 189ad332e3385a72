package app.di10

import app.charger.detail.ChargeModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val routeDetailViewModelFactory = { scope: Scope, params: ParametersHolder ->
    val (id: Long) = params
    ChargeModel(
        id,
        scope.get()
    )
}
