/*
 * Analytics event that carries an OfferModel as its details.
 */
package app.models

import app.events.AnalyticsEvent
import app.offer.OfferModel

class DetailsState(val details: OfferModel): AnalyticsEvent()
