package app.di.factories

import telrefen.ChargeHolder
import t50.a_2
import w50.c_2

object ChargeHolderFactory {
    /**
     * Needs only a media service from the scope; parameters are ignored.
     */
    val instance: (c_2, a_2) -> ChargeHolder = { scope, _ ->
        ChargeHolder(
            mediaService = scope.get()
        )
    }
}
