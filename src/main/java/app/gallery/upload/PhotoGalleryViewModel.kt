package app.gallery.upload

import app.dialogs.DialogComposeView
import app.pool2.SendVelnoVoUC

/** Holds the receipt ticket photos of one charge and the use case that uploads them. */
class PhotoGalleryViewModel(
    val chargeId: Long,
    val receiptTickets: List<TicketPhoto>,
    val sender: SendVelnoVoUC
) : DialogComposeView()
