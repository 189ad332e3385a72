package app.di.factories

import app.remote.MediaService
import app.usecases.DataRepository
import app.usecases.RecoverRouteUC
import t50.a_2
import w50.c_2

class ChargerUseCaseDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): RecoverRouteUC {
        // Resolved with explicit types, then passed in the order the constructor expects, media
        // first.
        val dataRepository = p1.get<DataRepository>()
        val mediaService = p1.get<MediaService>()
        return RecoverRouteUC(
            mediaService,
            dataRepository
        )
    }
    companion object {
        val instance = ChargerUseCaseDefinition()
    }
}
