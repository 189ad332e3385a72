package app.auto.di

import routes.RoutesViewModel
import t50.a_2
import w50.c_2

class RoutesViewModelDefinition : Function2<c_2, a_2, Any> {
    /**
     * The single dependency is resolved from the given scope.
     */
    override fun invoke(p1: c_2, p2: a_2): RoutesViewModel {
        return RoutesViewModel(
            p1.get(),
        )
    }
    companion object {
        val instance = RoutesViewModelDefinition()
    }
}
