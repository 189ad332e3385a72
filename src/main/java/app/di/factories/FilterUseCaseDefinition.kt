package app.di.factories

import app.remote.MediaService
import app.usecases.ChargeSessionFlowFactory
import app.usecases.DataRepository
import t50.a_2
import w50.c_2

class FilterUseCaseDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): ChargeSessionFlowFactory {
        // Explicit types keep the lookups correct even though the constructor takes them in
        // reverse order.
        val dataRepository = p1.get<DataRepository>()
        val mediaService = p1.get<MediaService>()
        return ChargeSessionFlowFactory(
            mediaService,
            dataRepository
        )
    }
    companion object {
        val instance = FilterUseCaseDefinition()
    }
}
