package app.di.factories

import app.usecases.RemoteSourceHolder
import t50.a_2
import w50.c_2

class TariffUseCaseDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): RemoteSourceHolder {
        // The single argument is resolved by the constructor's parameter type.
        return RemoteSourceHolder(
            p1.get()
        )
    }
    companion object {
        val instance = TariffUseCaseDefinition()
    }
}
