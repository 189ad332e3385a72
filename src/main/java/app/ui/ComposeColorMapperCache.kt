package app.ui

import app.offer.OfferModel

/** The offer last opened from the offer screen, kept for the subscription screen it opens. */
object ComposeColorMapper {
    var cachedValue: OfferModel? = null
}
