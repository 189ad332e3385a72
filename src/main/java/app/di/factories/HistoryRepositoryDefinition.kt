package app.di.factories

import optin.usecase.OptinUC
import t50.a_2
import w50.c_2

class HistoryRepositoryDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): OptinUC {
        // Two scope lookups by type; the parameters argument is ignored.
        return OptinUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = HistoryRepositoryDefinition()
    }
}
