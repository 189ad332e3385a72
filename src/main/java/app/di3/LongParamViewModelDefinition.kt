/*
 * Builds a SupportBottomSheetViewModel from two call-site parameters and two dependencies resolved
 * from the scope.
 */
package app.di3

import app.model.ArchiveDraft
import app.support.ui.SupportBottomSheetViewModel
import app.usecases.ContactRepositoryHolder
import app.usecases.ServiceHolder2

object LongParamViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SupportBottomSheetViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): SupportBottomSheetViewModel {
        // Koin's elementAt throws when fewer parameters were passed than the index needs. Indices
        // 0 and 1 must therefore both be supplied, even when the second one is null.
        val limit = params.elementAt<ArchiveDraft>(0, ArchiveDraft::class)
        val routeID = params.elementAt<Long?>(1, Long::class)
        return SupportBottomSheetViewModel(limit, routeID, scope.get(ContactRepositoryHolder::class, null, null), (scope.get(ServiceHolder2::class, null, null)))
    }
}
