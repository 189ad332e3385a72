package app.di.factories

import optin.usecase.AcceptCGUAndRGPDUC
import t50.a_2
import w50.c_2

class ChargingStationRepositoryDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): AcceptCGUAndRGPDUC {
        // Each argument is looked up by its parameter type at creation.
        return AcceptCGUAndRGPDUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = ChargingStationRepositoryDefinition()
    }
}
