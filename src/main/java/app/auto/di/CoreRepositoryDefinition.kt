package app.auto.di

import app.usecases.VehicleServiceHolder
import t50.a_2
import w50.c_2

class CoreRepositoryDefinition : Function2<c_2, a_2, Any> {
    /**
     * Both constructor arguments are resolved from the scope by their inferred types.
     */
    override fun invoke(p1: c_2, p2: a_2): VehicleServiceHolder {
        return VehicleServiceHolder(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        /**
         * Shared stateless instance, so no new object is created per registration.
         */
        val instance = CoreRepositoryDefinition()
    }
}
