/*
 * Builds an AdIdViewModel from the ad profile's unit id and the consents' extras; returns null
 * when the features carry no ad profile, whatever the consents are.
 */
package home

import ad.view.AdIdViewModel
import app.model.ConsentsModel
import app.model.UserFeaturesModel
import ad.view.toAdExtras

object OfferConsentCombiner : (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? {

    override fun invoke(features: UserFeaturesModel, consents: ConsentsModel): AdIdViewModel? {
        return features.ads.profile?.let { config ->
            AdIdViewModel(
                config.unit.id,
                consents.toAdExtras()
            )
        }
    }
}
