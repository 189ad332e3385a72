package app.di.factories

import telrefen.SingleChargeUC
import t50.a_2
import w50.c_2

class ReservationDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): SingleChargeUC {
        // Both dependencies are taken from the scope by type.
        return SingleChargeUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = ReservationDefinition()
    }
}
