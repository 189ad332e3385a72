package app.di.factories

import app.usecases.GetConnectedUserUC
import t50.a_2
import w50.c_2

class PreferencesRepositoryDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): GetConnectedUserUC {
        // Both arguments are resolved by their declared parameter types.
        return GetConnectedUserUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = PreferencesRepositoryDefinition()
    }
}
