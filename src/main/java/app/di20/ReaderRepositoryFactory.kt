package app.di20

import app.usecases.DataRepository
import app.remote.PlaylistService
import optin.usecase.AcceptCGUAndRGPDUC

/**
 * Builds AcceptCGUAndRGPDUC from a DataRepository and a PlaylistService, both resolved from the
 * scope.
 */
object ReaderRepositoryFactory {
    val factory:(w50.c_2, t50.a_2)-> AcceptCGUAndRGPDUC ={
            scope,params ->
        AcceptCGUAndRGPDUC(repository = scope.a(null, DataRepository::class, null), remoteRepository = scope.a(null, PlaylistService::class, null))
    }
}
