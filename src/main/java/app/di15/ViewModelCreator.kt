package app.di15

import t50.a_2
import tesla.link.TeslaLinkViewModel
import w50.c_2

/**
 * Builds a new TeslaLinkViewModel on each call; the scope and params are not used.
 */
object ViewModelCreator : Function2<c_2, a_2, TeslaLinkViewModel> {

    override fun invoke(scope: c_2, params: a_2): TeslaLinkViewModel {

        return TeslaLinkViewModel()
    }
}
