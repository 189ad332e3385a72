package app.di.factories

import app.usecases.CountryApiHolder
import t50.a_2
import w50.c_2

class SubscriptionDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): CountryApiHolder {
        // The dependency is resolved from the scope each time this runs.
        return CountryApiHolder(
            p1.get()
        )
    }
    companion object {
        val instance = SubscriptionDefinition()
    }
}
