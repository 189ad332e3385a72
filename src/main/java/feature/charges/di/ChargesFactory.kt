/*
 * Builds a PhotoGalleryViewModel from Koin parameters. Position 0 must hold the charge id as a
 * Long and position 1 the ticket photo list, while SendVelnoVoUC is resolved from the scope.
 */
package feature.charges.di

import app.pool2.SendVelnoVoUC
import app.gallery.upload.PhotoGalleryViewModel
import app.gallery.upload.TicketPhoto
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ChargesFactory : Function2<Scope, ParametersHolder, PhotoGalleryViewModel> {

        override fun invoke(
            `$this$viewModel`: Scope,
            params: ParametersHolder
        ): PhotoGalleryViewModel {
            val chargeId = params.elementAt<Long>(0, Long::class)
            // Only List::class is checked, so the element type is not verified at runtime.
            val receiptTicketsRaw = params.elementAt<List<TicketPhoto>>(1, List::class)
            return PhotoGalleryViewModel(chargeId, receiptTicketsRaw, `$this$viewModel`.get<SendVelnoVoUC>(null, null))
        }
    }
