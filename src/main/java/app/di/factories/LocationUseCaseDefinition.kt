package app.di.factories

import app.usecases.TokenSourcePair
import t50.a_2
import w50.c_2

class LocationUseCaseDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): TokenSourcePair {
        // Both dependencies come from the scope; the parameters are unused.
        return TokenSourcePair(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = LocationUseCaseDefinition()
    }
}
