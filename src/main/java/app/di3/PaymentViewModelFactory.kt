/*
 * Koin factory that builds a new OperatorDataSource from the scope's GetCountryListUseCase and
 * ignores any passed parameters.
 */
package app.di3

import app.picker.OperatorDataSource
import app.usecases.GetCountryListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentViewModelFactory :
    Function2<Scope, ParametersHolder, OperatorDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): OperatorDataSource = OperatorDataSource(p1.get<GetCountryListUseCase>())
}
