package app.di.factories

import app.usecases.TokenUC
import t50.a_2
import w50.c_2

class AuthRepositoryDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): TokenUC {
        // One dependency is resolved by type from the scope.
        return TokenUC(
            p1.get()
        )
    }
    companion object {
        val instance = AuthRepositoryDefinition()
    }
}
