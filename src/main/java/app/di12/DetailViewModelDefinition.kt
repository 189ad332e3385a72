/*
 * Builds RemoteChargeSessionViewModel for Koin from a slug and a TelreFenModel passed by the
 * caller, plus a SingleChargeUC resolved from the requesting scope.
 */
package app.di12

import app.charging.model.TelreFenModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telrefen.SingleChargeUC
import remotesession.RemoteChargeSessionViewModel

/**
 * View model definition for [RemoteChargeSessionViewModel].
 */
class DetailViewModelDefinition
    : Function2<Scope, ParametersHolder, RemoteChargeSessionViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RemoteChargeSessionViewModel {
        // Read by position, slug first; both are typed nullable and passed on unchanged.
        val (slug: String?, recording: TelreFenModel?) = parameters
        return RemoteChargeSessionViewModel(
            slug = slug,
            data = recording,
            useCase = scope.get<SingleChargeUC>()
        )
    }

    companion object {
        val instance: DetailViewModelDefinition = DetailViewModelDefinition()
    }
}
