/*
 * Creates a PaymentViewModel2 for Koin, resolving its one dependency by type from the scope and
 * ignoring parameters.
 */
package app.pool.di

import app.payment3.PaymentViewModel2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object PoolViewModelFactory : Function2<Scope, ParametersHolder, PaymentViewModel2> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentViewModel2 {
        return PaymentViewModel2(scope.get())
    }
}
