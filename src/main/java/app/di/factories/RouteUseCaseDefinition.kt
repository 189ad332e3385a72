package app.di.factories

import feedback.FeedbackUC
import t50.a_2
import w50.c_2

class RouteUseCaseDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): FeedbackUC {
        // Both arguments are resolved by type; each needs a matching definition.
        return FeedbackUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = RouteUseCaseDefinition()
    }
}
