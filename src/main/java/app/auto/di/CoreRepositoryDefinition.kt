/*
 * Koin definition function that builds a VehicleServiceHolder from two dependencies, each resolved
 * from the calling scope by its inferred type. The parameters holder is never read.
 */
package app.auto.di

import app.usecases.VehicleServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoreRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VehicleServiceHolder {
        return VehicleServiceHolder(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = CoreRepositoryDefinition()
    }
}
