package app.di.factories

import app.remote.SessionService
import app.usecases.TokenUC
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Factory that wraps SessionService; the params argument is ignored.
 */
object TokenUCFactory : Lambda<TokenUC>(2), (c_2, a_2) -> TokenUC {
    override operator fun invoke(scope: c_2, params: a_2): TokenUC {
        // SessionService is resolved with no qualifier on every invocation.
        return TokenUC(
            scope.a(null, SessionService::class, null)
        )
    }
}
