package app.di.factories

import app.usecases.LoginWithIdentifiersUC
import t50.a_2
import w50.c_2

class SearchDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): LoginWithIdentifiersUC {
        // Two lookups by type; a missing definition throws at creation.
        return LoginWithIdentifiersUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = SearchDefinition()
    }
}
