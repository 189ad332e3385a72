/*
 * Builds AcceptCGUAndRGPDUC from a DataRepository and a PlaylistService, passed positionally in
 * that order and both resolved from the Koin scope.
 */
package app.di20

import app.usecases.DataRepository
import app.remote.PlaylistService
import optin.usecase.AcceptCGUAndRGPDUC

object ReaderRepositoryFactory {
    val factory:(org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> AcceptCGUAndRGPDUC ={
            scope,params ->
        AcceptCGUAndRGPDUC(scope.get(DataRepository::class, null, null), scope.get(PlaylistService::class, null, null))
    }
}
