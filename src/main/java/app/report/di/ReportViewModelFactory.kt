/*
 * Builds the offer-details repository, resolving its service argument from the Koin scope by type.
 */
package app.report.di

import app.repository.OfferDetails as ArchiveRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ReportViewModelFactory = { io: Scope, r: ParametersHolder ->
    ArchiveRepository(
        service = io.get()
    )
}
