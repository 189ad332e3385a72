package app.di.factories

import app.usecases.FlexibleHolder
import t50.a_2
import w50.c_2

object FlexibleHolderFactory {
    /**
     * Resolves the service and the config use case from the scope; parameters are unused.
     */
    val instance: (c_2, a_2) -> FlexibleHolder = { scope, _ ->
        FlexibleHolder(
            mpService = scope.get(),
            getConfigUseCase = scope.get()
        )
    }
}
