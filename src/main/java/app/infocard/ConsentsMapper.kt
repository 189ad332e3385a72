package app.infocard

import ad.view.AdIdViewModel
import app.model.ConsentsModel
import app.model.UserFeaturesModel
import consent.ConsentEncoding

/**
 * Returns null when the features contain no details ad, and then no ad identifier is produced.
 */
class ConsentsMapper : (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? {
    override operator fun invoke(features : UserFeaturesModel, consents : ConsentsModel): AdIdViewModel? {
        return features.ads.detailsAd?.let {
            AdIdViewModel(
                it.unit.id,
                g40.r0_2.d(ConsentEncoding.encode(consents))
            )
        }
    }

    companion object {
        val instance: (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? = ConsentsMapper()
    }
}
