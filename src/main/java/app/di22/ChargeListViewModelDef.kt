/*
 * Builds a ReportViewModel from three caller-supplied values and three stores resolved from the
 * Koin scope.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.model.AuthenticatedUserModel
import app.model2.PoolInfo
import app.cache.FilterStateStore
import app.cache.MapStateStore
import app.report.step.ReportViewModel
import app.storage.Storage

internal object ChargeListViewModelDef: Function2<Scope, ParametersHolder, ReportViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportViewModel {
             // The parameters must arrive in this order: user model, pool info, then the Boolean.
             // FilterStateStore, MapStateStore and Storage come from the scope, so they must be
             // defined in a loaded module.
             val (userModel: AuthenticatedUserModel, poolInfo: PoolInfo, isRTUpdated: Boolean) = parametersHolder
    return ReportViewModel(userModel, poolInfo, isRTUpdated,
                    `$this$viewModel`.get<FilterStateStore>(), `$this$viewModel`.get<MapStateStore>(), `$this$viewModel`.get<Storage>()
            )
          }


}
