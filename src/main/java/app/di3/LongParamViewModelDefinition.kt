package app.di3

import app.model.ArchiveDraft
import app.support.ui.SupportBottomSheetViewModel
import app.usecases.ContactRepositoryHolder
import app.usecases.ServiceHolder2

object LongParamViewModelDefinition : Function2<w50.c_2, t50.a_2, SupportBottomSheetViewModel> {
    override fun invoke(scope: w50.c_2, params: t50.a_2): SupportBottomSheetViewModel {
        // Index 0 must be an ArchiveDraft; index 1 is a nullable Long, so callers may pass null
        // there.
        val limit = params.a<ArchiveDraft>(0, ArchiveDraft::class)
        val routeID = params.a<Long?>(1, Long::class)
        // Constructor order is draft, route id, then the two holders resolved from the scope.
        return SupportBottomSheetViewModel(limit, routeID, scope.a(null, ContactRepositoryHolder::class, null), (scope.a(null, ServiceHolder2::class, null)))
    }
}
