/*
 * Koin definition creating a LegendBottomSheetViewModel around a ServiceBundle resolved from the
 * scope; since DiModule declares the bundle as a factory, each view model gets a fresh bundle.
 */
package injection2

import app.usecases.ServiceBundle
import legend2.LegendBottomSheetVM as LegendBottomSheetViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ViewModelFactory : (Scope, ParametersHolder) -> LegendBottomSheetViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LegendBottomSheetViewModel {
        return LegendBottomSheetViewModel(scope.get<ServiceBundle>())
    }
}
