package app.di.factories

import auth.AuthViewModel
import t50.a_2
import w50.c_2

class MapScreenDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): AuthViewModel {
        // Five dependencies are resolved by type, in constructor order.
        return AuthViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = MapScreenDefinition()
    }
}
