package app.di.factories

import app.pool2.SendVelnoVoUC
import t50.a_2
import w50.c_2

class ConfigurationViewModelDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): SendVelnoVoUC {
        // Two scope lookups by type; a missing definition fails here.
        return SendVelnoVoUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = ConfigurationViewModelDefinition()
    }
}
